/*
 * Binds promotion coupon sub-items into card rows inflated from R.layout.aig, with
 * PromotionCouponDiffCallback handed to the base adapter. Each bind styles the holder's AvatarView
 * paints and notch geometry from theme attributes, sets the title and discount text, gives the
 * background a vertical gradient and writes the coupon count. Creating a view tags it, detaches it
 * from any leftover parent and records the holder class for crash context.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModuleSubItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class CouponAdapter extends ListAdapterBase3 {
   public CouponAdapter() {
      super(new PromotionCouponDiffCallback());
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CardViewHolder holder = (CardViewHolder) viewHolder;
      PromotionCouponModuleSubItem item = (PromotionCouponModuleSubItem) this.getItem(position);
      AvatarView avatarView = holder.avatarView;
      // One 8 dp value drives the corner radius, notch radius and notch margin, so changing it
      // resizes all three together.
      Integer radiusDp = 8;
      float cornerRadius = DpConverter.dpToPx(radiusDp);
      float notchRadius = DpConverter.dpToPx(radiusDp);
      float notchMargin = DpConverter.dpToPx(radiusDp);
      // A 0.5 dp stroke is converted to whole pixels through toPixelInt, and the same value is
      // stored on both the stroke paint and the view's strokeWidth field.
      float strokeWidth = (float) DimensionUtils.toPixelInt(DpConverter.dpToPx(0.5));
      Paint fillPaint = avatarView.fillPaint;
      fillPaint.setDither(true);
      Integer fillColor = ThemeAttrResolver.resolveColorOrNull(R.attr.h6, avatarView.getContext());
      // If the theme lacks the attribute, resolveColorOrNull gives null and the paint falls back
      // to color 0.
      fillPaint.setColor(fillColor != null ? fillColor.intValue() : 0);
      fillPaint.setStyle(Paint.Style.FILL);
      Paint strokePaint = avatarView.strokePaint;
      strokePaint.setDither(true);
      Integer strokeColor = ThemeAttrResolver.resolveColorOrNull(R.attr.fl, avatarView.getContext());
      strokePaint.setColor(strokeColor != null ? strokeColor.intValue() : 0);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(strokeWidth);
      avatarView.strokeWidth = strokeWidth;
      avatarView.setLayerType(2, null);
      avatarView.cornerRadius = cornerRadius;
      avatarView.notchRadius = notchRadius;
      avatarView.notchMargin = notchMargin;
      RichTextViews.bindText(holder.titleView, item.title, "coupon_sub_text", null);
      RichTextViews.bindText(holder.subtitleView, item.discountText, "coupon_sub_text", null);
      // A runnable built from the holder is posted to the subtitle view through HandlerHook, so it
      // runs after this bind returns instead of inside it.
      HandlerHook.viewPost(holder.subtitleView, new ARunnableS90S0100000_5(holder, 34));
      View backgroundView = holder.backgroundView;
      // A new gradient drawable with two fixed colors, running top to bottom, is created on every
      // bind.
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColors(new int[]{-9155551, -12507637});
      drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
      backgroundView.setBackground(drawable);
      // Prefixes the count with 'x', so a couponCount of 3 shows as x3.
      holder.countView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('x').append(item.couponCount)));
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), R.layout.aig, parent, false);
      RecyclerView.ViewHolder holder = new CardViewHolder(view);
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
         }
      } catch (Throwable ignored) {
      }

      // The parent's hash code is stored under R.id.xrv. The R.id.ec2 tag above is best-effort,
      // and any failure while creating it is swallowed.
      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // An item view that is still attached elsewhere is detached before use
         if (holder.itemView.getParent() != null) {
            // catchCrash stays true if the settings read throws, so only a stored false for
            // catch_onCreateViewHolder_crash skips the log and the detach.
            boolean catchCrash = true;
            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
               sb.append(CardViewHolder.class.getName());
               sb.append(" parent ");
               sb.append(parent.getClass().getName());
               sb.append(" viewType ");
               sb.append(viewType);
               ErrorReporter.logMessage(sb.toString());
               ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
               if (itemParent != null) {
                  ViewUtils.detachFromParent(holder.itemView, itemParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter.report(e);
         CrashLogger.log(e);
      }

      // Static field overwritten on every creation, so it holds the class of the holder created
      // most recently.
      CrashContext.viewHolderClassName = CardViewHolder.class.getName();
      return holder;
   }
}

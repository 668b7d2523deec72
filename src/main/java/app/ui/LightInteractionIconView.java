/*
 * Round, themed icon button: a 36dp background with a centred TuxIconView drawn over it. The
 * current style decides the icon: style 2 shows a tinted arrow, and any other style shows a
 * sticker icon picked from the interaction type and the light-interaction service's flags.
 * setInteractionType stores the type and click handler, then redraws when either sticker flag is
 * on. A click that passes the fast-click check hands the current style to that handler.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.click3.TrackingClickListener;

import wrapper.ClickListenerWrapper;

public final class LightInteractionIconView extends FrameLayout implements View.OnClickListener {
   public static final int DEFAULT_STYLE = 0;
   /**
    * 16dp in pixels; used as the arrow icon's width and height in style 2.
    */
   public final int iconPadding;
   /**
    * 22dp in pixels; width and height of the sticker icon in every style other than 2.
    */
   public final int iconSize;
   public final int arrowIconRes;
   public final TuxIconView iconView;
   /**
    * Starts at 0, so the constructor's applyStyle(1, false) is not skipped by the unchanged-style
    * check.
    */
   public int currStyle;
   /**
    * Starts as NONE, which makes getLightInteractionIconRes return the nudge icon.
    */
   public ActivityActionType interactionType;
   /**
    * Receives currStyle on click; null until setInteractionType runs, in which case clicks do
    * nothing.
    */
   public Function1<? super Integer, Unit> onIconClick;

   public LightInteractionIconView(Context context) {
      super(context, null, 0);
      this.iconPadding = DimensionUtils2.roundToPx(DpConverter2.dpToPx(16));
      DimensionUtils2.roundToPx(DpConverter2.dpToPx(24));
      this.iconSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(22));
      this.arrowIconRes = R.raw.icon_arrow_turn_up_left_fill;
      this.interactionType = ActivityActionType.NONE;
      GradientDrawable background = new GradientDrawable();
      // When no colour resolves for the attribute, the background drawable is left without a set
      // colour.
      Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.bq, context);
      if (backgroundColor != null) {
         background.setColor(backgroundColor);
      }

      // An 18dp radius on a 36dp square makes the background a circle.
      background.setCornerRadius(DpConverter2.dpToPx(18));
      background.setSize(DimensionUtils2.roundToPx(DpConverter2.dpToPx(36)), DimensionUtils2.roundToPx(DpConverter2.dpToPx(36)));
      View backgroundView = new View(context);
      backgroundView.setBackground(background);
      // -2 is WRAP_CONTENT and gravity 17 is CENTER, so the background takes the drawable's 36dp
      // size and sits centred.
      FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(-2, -2);
      backgroundParams.gravity = 17;
      this.addView(backgroundView, backgroundParams);
      // The icon view has to exist before applyStyle, which writes its icon, tint and size.
      this.iconView = new TuxIconView(context, null, R.attr.xb);
      this.applyStyle(1, false);
      FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2);
      iconParams.gravity = 17;
      this.addView(this.iconView, iconParams);
      // 4dp of padding on every side of the container.
      int padding = DimensionUtils2.roundToPx(DpConverter2.dpToPx(4));
      RtlUtils4.updatePadding(this, padding, padding, padding, padding, 16);
      View.OnClickListener listener = this;
      // With the flag on, clicks pass through ClickListenerWrapper before reaching onClick; in
      // both cases TrackingClickListener wraps the result.
      if (FeatureFlags134.clickWrapperEnabled) {
         listener = new ClickListenerWrapper(this);
      }

      View.OnClickListener trackingListener = new TrackingClickListener(listener);
      if (OfflineChecker.INSTANCE.isOffline()) {
         ViewInjector.INSTANCE.injectViewListener(this);
      }

      this.setOnClickListener(trackingListener);
   }

   /**
    * Repost sticker when the repost flag is on and the type is REPOST; heart when the like flag is
    * on and the type is LIKE or FAVOURITE; nudge otherwise, including when the service is null.
    * Example: LIKE with only the repost flag on falls through to nudge.
    */
   private final int getLightInteractionIconRes() {
      ILightInteractionPlatformService service = this.getLightInteractionService();
      boolean useHeartIcon = false;
      boolean enabled;
      if (service != null) {
         enabled = service.isRepostStickerEnabled();
      } else {
         enabled = false;
      }

      if (enabled && this.interactionType == ActivityActionType.REPOST) {
         return R.raw.icon_bitmap_sticker_hi;
      } else {
         service = this.getLightInteractionService();
         if (service != null) {
            enabled = service.isLikeStickerEnabled();
         } else {
            enabled = false;
         }

         if (enabled && (this.interactionType == ActivityActionType.LIKE || this.interactionType == ActivityActionType.FAVOURITE)) {
            useHeartIcon = true;
         }

         return !useHeartIcon ? R.raw.icon_bitmap_sticker_nudge : R.raw.icon_bitmap_sticker_heart;
      }
   }

   /**
    * Callers null-check the result and treat null as both sticker flags off.
    */
   private final ILightInteractionPlatformService getLightInteractionService() {
      return PluggableExtentionKt.pluggableSpiForReal(ILightInteractionPlatformService.class);
   }

   /**
    * Forces the redraw because the style is unchanged and only the type-dependent icon may differ;
    * with both flags off the icon is left as it is.
    */
   public final void setInteractionType(ActivityActionType type, LightInteractionButtonHandler handler) {
      this.interactionType = type;
      this.onIconClick = handler;
      ILightInteractionPlatformService service = this.getLightInteractionService();
      if (service != null && (service.isLikeStickerEnabled() || service.isRepostStickerEnabled())) {
         this.applyStyle(this.currStyle, true);
      }

   }

   /**
    * Returns false and changes nothing when force is false and the style is already current;
    * otherwise stores the style, redraws and returns true. Example: applyStyle(2, false) after
    * style 1 sets the arrow, tints it when a theme colour resolves, and sizes it 16dp.
    */
   public final boolean applyStyle(int style, boolean force) {
      if (!force && this.currStyle == style) {
         return false;
      } else {
         this.currStyle = style;
         TuxIconView view;
         if (style == 2) {
            view = this.iconView;
            view.setIconRes(this.arrowIconRes);
            Integer tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, view.getContext());
            if (tintColor != null) {
               view.setTintColor(tintColor.intValue());
            }

            view.setIconWidth(this.iconPadding);
            view.setIconHeight(this.iconPadding);
         } else {
            view = this.iconView;
            view.setIconRes(this.getLightInteractionIconRes());
            view.LIZJ();
            view.setIconWidth(this.iconSize);
            view.setIconHeight(this.iconSize);
         }

         return true;
      }
   }

   public final int getCurrStyle() {
      return this.currStyle;
   }

   @Override
   public void onClick(View view) {
      if (!ViewClickThrottle2.isFastClick(view)) {
         Function1<? super Integer, Unit> callback = this.onIconClick;
         if (callback != null) {
            callback.invoke(this.currStyle);
         }
      }
   }
}

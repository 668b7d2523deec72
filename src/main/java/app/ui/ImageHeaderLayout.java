/*
 * Header LinearLayout that inflates one of two layouts, chosen by the UnlimitedStoryRepliesExp
 * check. When FeatureFlags89 is on, it can also recolor a background from the theme. Every
 * dismissal, listener and host-event call is forwarded to a CollapseAnimationHelper that the view
 * owns.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ImageHeaderLayout extends LinearLayout implements LifecycleAwareView {
   public final CollapseAnimationHelper lifecycleHelper = new CollapseAnimationHelper();

   public ImageHeaderLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);

      // In the unlimited branch the layout is inflated first, so that l8j exists before it is
      // looked up and given an icon built from drawable y8.
      if (UnlimitedStoryRepliesExp.INSTANCE.isUnlimited()) {
         inflate(context, R.layout.chd, this);
         ImageView iconView = (ImageView)this.findViewById(R.id.l8j);
         DrawableBuilder builder = new DrawableBuilder();
         builder.resId = R.drawable.y8;
         iconView.setImageDrawable(builder.build(context));
      } else {
         inflate(context, R.layout.chc, this);
      }

      // The theme color is applied only when the flag is on and the attribute resolves; a null
      // result leaves the inflated background unchanged.
      if (FeatureFlags89.isEnabled()) {
         Integer bgColor = ThemeAttrResolver2.resolveColor(BubbleAttrs.bgColorAttr, context);
         if (bgColor != null) {
            int color = bgColor;
            this.findViewById(R.id.ddp).setBackgroundColor(color);
         }
      }

   }

   @Override
   public void addDismissListener(ChangeListener3 listener) {
      lifecycleHelper.addDismissListener(listener);
   }

   @Override
   public void removeDismissListener(ChangeListener3 listener) {
      lifecycleHelper.removeDismissListener(listener);
   }

   @Override
   public void dismiss() {
      lifecycleHelper.dismiss();
   }

   @Override
   public void onHostEvent() {
      lifecycleHelper.onHostEvent();
   }
}

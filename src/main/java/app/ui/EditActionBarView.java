/*
 * Inflates a bar layout that shows a title and a capsule-shaped action button. The constructor
 * finds both views, attaches a click listener to the button and styles it with an arrow icon
 * chosen by layout direction, theme-attribute colors and a gradient background. After
 * construction, setTitle updates the title text, and each attach to a window logs a "show" event.
 */
package app.ui;

import app.lambdas.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditActionBarView extends FrameLayout {
   public TuxButton actionButton;
   public TuxTextView titleView;

   public EditActionBarView(Context context) {
      super(context, (AttributeSet)null, 0);
      ViewUtils5.inflate(R.layout.eqi, ViewUtils5.layoutInflater(context), this);
      this.titleView = (TuxTextView)this.findViewById(R.id.skk);
      TuxButton button = (TuxButton)this.findViewById(R.id.skj);
      this.actionButton = button;
      // Both lookups are null-checked, so a layout without the button id leaves the bar without a
      // listener or styling instead of failing.
      if (button != null) {
         ViewUtils5.setClickListener(button, new ViewClickListener(this, 133));
      }

      TuxButton current = this.actionButton;
      if (current != null) {
         TuxButton styled = current;
         int icon;
         // Right-to-left layouts get the right-pointing arrow and others get the left-pointing
         // one, so the icon flips with layout direction.
         if (RtlUtils4.isRtl(styled.getContext())) {
            icon = R.raw.icon_arrow_right_circle_fill;
         } else {
            icon = R.raw.icon_arrow_left_circle_fill;
         }

         styled.setButtonStartIcon(icon);
         styled.setTextColorRes(R.attr.tj);
         styled.setIconTintColorRes(R.attr.tj);
         styled.setButtonVariant(1);
         GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
         // The background color is a theme attribute, resolved against the button's context when
         // build runs.
         backgroundBuilder.defaultColorRes = R.attr.a0l;
         styled.setBackground(backgroundBuilder.build(styled.getContext()));
         styled.setTuxFont(33);
         styled.setCapsule(true);
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // This runs on every attach, so a view that is detached and re-attached logs "show" again.
      AssemLogger.INSTANCE.logEvent("show");
   }

   public final void setTitle(String title) {
      TextView view = (TextView)this.titleView;
      // Does nothing when the inflated layout has no title view.
      if (view != null) {
         view.setText((CharSequence)title);
      }

   }
}

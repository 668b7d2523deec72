/*
 * Fragment whose view is inflated from R.layout.eu8 under the current theme and then adjusted in
 * onViewCreated. Several gates each change one part of the view. LoginGate adds 8dp padding,
 * TitleTextVariant value 1 swaps the title text, and AiCreateTagGate shows an italic tag label.
 * When the secondary style is off, corner radii are taken from SettingHolderH. The container view
 * R.id.ojy gets a click listener built with this fragment.
 */
package app.ui;

import Y.ACListenerS133S0100000_14;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollabDialogFragment extends BaseFragment2<NewEditStates, NewEditActions> {
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      if (LoginGate.isEnabled()) {
         RtlUtils4.applyPadding(view, null, null, null, DimensionUtils2.getPx(DpConverter2.dp2px(8)), false, 23);
      }

      View container = view.findViewById(R.id.ojy);
      ViewUtils5.setClickListener(new ACListenerS133S0100000_14(this, 21), container);
      // Only the value 1 replaces the title with R.string.i42. Any other value leaves the layout's
      // text as it is.
      if (((Number) TitleTextVariant.value.getValue()).intValue() == 1) {
         ((TextView) container.findViewById(R.id.ok1)).setText(container.getContext().getString(R.string.i42));
      }

      if (AiCreateTagGate.isEnabled()) {
         View tagView = container.findViewById(R.id.afc);
         TuxTextView tagText = (TuxTextView) container.findViewById(R.id.aig);
         // Label followed by a non-breaking space, shown in italics
         tagText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(container.getContext().getString(R.string.clw)).append('\u00a0')));
         tagText.setTypeface(tagText.getTypeface(), 2);
         // 0 is View.VISIBLE, so the tag view is shown only when AiCreateTagGate is enabled.
         ViewUtils5.setVisible(0, tagView);
      }

      ThemeManager.INSTANCE.getClass();
      if (!ThemeStyleFlags.useSecondaryStyle) {
         RadiusLayout radiusLayout = (RadiusLayout) view.findViewById(R.id.ojz);
         if (radiusLayout != null) {
            ViewUtils5.setVisible(0, radiusLayout);
            // The same dp value from SettingHolderH rounds both the RadiusLayout and the
            // container's background. For example, a value of 12 is passed through dp2px(12). A
            // background that is not a GradientDrawable keeps its own corners.
            radiusLayout.setRadius(DpConverter2.dp2px(((Number) SettingHolderH.flagValue.getValue()).intValue()));
         }

         Drawable background = container.getBackground();
         if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setCornerRadius(DpConverter2.dp2px(((Number) SettingHolderH.flagValue.getValue()).intValue()));
         }
      }

   }

   @Override
   public final ViewGroup onCreateView_2(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // The theme is set before inflating so that the inflated views resolve their attributes
      // against it.
      this.setTheme(ThemeManager.INSTANCE.currentTheme());
      return (ViewGroup) ViewUtils5.inflate(inflater, R.layout.eu8, group, false);
   }
}

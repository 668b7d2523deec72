package app.ui;

import Y.ACListenerS133S0100000_14;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.tiktok.lite.R;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class LoadingRetryView extends FrameLayout {
   public final FilterBtnWrapper btnWrapper;
   public final ActionButtonBar actionBar;
   public final TuxTextView textView;
   public final TuxSpinner spinner;

   public LoadingRetryView(Context context, FilterBtnWrapper btnWrapper, ActionButtonBar actionBar) {
      super(context);
      this.btnWrapper = btnWrapper;
      this.actionBar = actionBar;
      // Width 0, height -1 (MATCH_PARENT) and weight 1: the view takes its share of a horizontal
      // LinearLayout by weight.
      LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
      ViewAttachTracker.track(this);
      this.setLayoutParams(rootParams);
      TuxTextView text = new TuxTextView(context, null, 6, 0);
      this.addView(text);
      // -1 is MATCH_PARENT and gravity 17 is CENTER, so the text fills the frame and is centred.
      LayoutParams childParams = new LayoutParams(-1, -1);
      childParams.gravity = 17;
      ViewUtils5.setTextLayoutParams(text, childParams);
      text.setGravity(17);
      text.setTuxFont(42);
      Integer color = ThemeAttrResolver2.resolveColor(btnWrapper.getIconAttrRes(), context);
      int resolvedColor;
      // If the attribute does not resolve, the colour is 0, which draws fully transparent text.
      if (color != null) {
         resolvedColor = color;
      } else {
         resolvedColor = 0;
      }

      text.setTextColor(resolvedColor);
      this.textView = text;
      TuxSpinner loading = new TuxSpinner(context, null, 6, 0);
      // A 24 dp square, converted to pixels for the current density and rounded.
      childParams = new LayoutParams(
         DimensionUtils2.roundToPx(DpConverter2.toPx(24)), DimensionUtils2.roundToPx(DpConverter2.toPx(24))
      );
      childParams.gravity = 17;
      ViewUtils5.setSpinnerLayoutParams(loading, childParams);
      color = ThemeAttrResolver2.resolveColor(R.attr.a0u, context);
      if (color != null) {
         resolvedColor = color;
      } else {
         resolvedColor = 0;
      }

      loading.setIcon(R.raw.icon_spinner_normal, resolvedColor);
      this.addView(loading);
      // 8 is GONE, so the text shows first and the spinner starts hidden.
      ViewUtils5.setVisibility(loading, 8);
      this.spinner = loading;

      OnClickListener clickListener = new ACListenerS133S0100000_14(this, 6);
      OnClickListener wrappedListener;
      // The wrapper is added only when the flag is set. The tracking listener always goes around
      // whatever results.
      if (FeatureFlags134.wrapClickListeners) {
         wrappedListener = new ClickListenerWrapper(clickListener);
      } else {
         wrappedListener = clickListener;
      }

      TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
      if (OfflineChecker.INSTANCE.isOffline()) {
         ViewInjector.INSTANCE.injectViewListener(this);
      }

      this.setOnClickListener(trackingListener);
   }

   public final FilterBtnWrapper getBtnWrapper$awemenotice_api_release() {
      return this.btnWrapper;
   }
}

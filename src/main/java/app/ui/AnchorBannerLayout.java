/*
 * FrameLayout that acts as a banner anchor view: it takes its presenter from ServiceRegistry when
 * constructed and forwards attach, detach and destroy to it. Its content layout is inflated
 * lazily, the first time a root background is set. Child views are looked up by id on each getter
 * call, so they are available only after that inflation. resetViews returns the banner to a blank,
 * hidden state for reuse, and most of the other interface methods do nothing or return fixed
 * values.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchorBannerLayout extends FrameLayout implements AnchorBannerView {
   /**
    * Set once setRootBackgroundDrawable has inflated the content layout; it stops a second
    * inflation and tells resetViews whether the child views exist.
    */
   public boolean inflated;
   /**
    * Resolved from ServiceRegistry when the layout is built; setPresenter does not replace it.
    */
   public final AnchorPresenter presenter = ServiceRegistry.getInstance().get(AnchorPresenter.class);
   /**
    * The last drawable passed to setRootBackgroundDrawable, applied to the root child view.
    */
   public Drawable rootBackground;

   public AnchorBannerLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public Map<String, String> getStayTimeBizExtraMap() {
      return null;
   }

   @Override
   public final boolean isAnchorVisible() {
      return false;
   }

   @Override
   public final void onBind() {
   }

   @Override
   public final void onCreated() {
   }

   @Override
   public final void onDetach() {
      this.presenter.onDetach();
   }

   @Override
   public final void onDestroy() {
      this.presenter.onDestroy();
   }

   @Override
   public final void unBind() {
   }

   @Override
   public final boolean tryHandle(ParamsBuilder params) {
      return false;
   }

   @Override
   public final void setModelProvider(IStandardModelProvider provider) {
   }

   @Override
   public final void setAlphaRatio(double ratio) {
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void setPresenter(AnchorPresenter presenter) {
   }

   @Override
   public final void setProgressPercent(int percent) {
   }

   @Override
   public final void attach() {
      // Registers this view with the presenter taken from ServiceRegistry.
      this.presenter.attachView(this);
   }

   /**
    * Inflates the content layout into this frame on the first call only, then applies the drawable
    * to the root child; later calls just swap the background.
    */
   public final void setRootBackgroundDrawable(Drawable drawable) {
      this.rootBackground = drawable;
      if (!this.inflated) {
         // The activity found from the view's context is passed to the preloader, with this frame
         // as the parent.
         ViewPreloader.inflateLayout(R.layout.yk, TuxDialogHelper.findActivity(this.getContext()), this, true);
         this.inflated = true;
      }

      // Runs after inflation so that the root child is present for the lookup.
      this.findViewById(R.id.ato).setBackground(this.rootBackground);
   }

   @Override
   public final void setCallback(ProgressFrameLayout layout) {
   }

   @Override
   public final View rootView() {
      // Returns the inflated inner root child, not this frame.
      return this.findViewById(R.id.ato);
   }

   @Override
   public final TextView getTitleView() {
      return (TextView)this.findViewById(R.id.ats);
   }

   @Override
   public final TextView getDescriptionView() {
      return (TextView)this.findViewById(R.id.aub);
   }

   @Override
   public final View getAnchorView() {
      // Returns this frame itself, unlike rootView, which returns the inner root child.
      return this;
   }

   @Override
   public final View getActionArea() {
      return this.findViewById(R.id.aqp);
   }

   @Override
   public final View getCloseView() {
      return null;
   }

   @Override
   public final TuxIconView getTuxIcon() {
      return (TuxIconView)this.findViewById(R.id.atn);
   }

   @Override
   public final TextView getSecondaryText() {
      return (TextView)this.findViewById(R.id.atw);
   }

   public View getIconContainer() {
      return null;
   }

   @Override
   public final TextView getPrimaryText() {
      return (TextView)this.findViewById(R.id.atv);
   }

   @Override
   public final View getDivider() {
      return this.findViewById(R.id.m9p);
   }

   @Override
   public final void hideAnchorContent() {
   }

   @Override
   public final TextView getButtonText() {
      return (TextView)this.findViewById(R.id.atq);
   }

   @Override
   public final SmartImageView getBackgroundImage() {
      return (SmartImageView)this.findViewById(R.id.atm);
   }

   @Override
   public void setAnimationBundle(AnchorAnimationBundle bundle) {
   }

   @Override
   public void setCommodityCard(CommodityCard card) {
   }

   @Override
   public void setInteceptorTouchAction(Function0<Unit> action) {
   }

   @Override
   public void setLegacyContentClickListener(Function1<? super View, Unit> listener) {
   }

   @Override
   public final boolean isAnchorEnabled() {
      return false;
   }

   // Hides the banner and clears its texts, icon and background once the layout is inflated.
   public final void resetViews() {
      // Before inflation the child views do not exist, so there is nothing to reset.
      if (this.inflated) {
         // The previous visibility is kept so the helper can recompute attach info from the old
         // and new values.
         int oldVisibility = this.getVisibility();
         // 8 is View.GONE, so the reset banner takes no space.
         this.setVisibility(8);
         AttachInfoRecomputeHelper.recomputeVisibility(oldVisibility, 8, this);
         TextView titleView = this.getTitleView();
         titleView.setText("");
         ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
         // -2 is WRAP_CONTENT; the changed params are reapplied through ViewUtils5 so the title
         // sizes to its text again.
         titleParams.width = -2;
         ViewUtils5.applyLayoutParams(titleView, titleParams);
         ViewUtils5.setVisibility(this.getSecondaryText(), 8);
         TextView buttonText = this.getButtonText();
         // The button gets the same treatment as the title: it is hidden, its text is cleared and
         // its width is set back to WRAP_CONTENT.
         ViewUtils5.setVisibility(buttonText, 8);
         buttonText.setText("");
         ViewGroup.LayoutParams buttonParams = buttonText.getLayoutParams();
         buttonParams.width = -2;
         ViewUtils5.applyLayoutParams(buttonText, buttonParams);
         ViewUtils5.setViewVisibility(this.getTuxIcon(), 8);
         // Replaces any loaded background image with a color resource.
         this.getBackgroundImage().setImageResource(R.color.dr);
      }

   }
}

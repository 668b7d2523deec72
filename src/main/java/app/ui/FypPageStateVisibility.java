/*
 * Shows and hides the FYP page state's current view. show has three modes: with hot homepage
 * enabled, it makes the view visible and animates its HotAnimationView; with homepage_hot on and a
 * reload pending, it keeps the view hidden and stops any loading dots; otherwise it shows the view
 * and starts the dots. hide makes the view invisible and stops the dots.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;
import com.ss.android.ugc.tiktok.lite.R;

public final class FypPageStateVisibility implements StepToggle {
    public final FYPPageStateImp imp;

    public FypPageStateVisibility(FYPPageStateImp fYPPageStateImp) {
        this.imp = fYPPageStateImp;
    }

    @Override
    public final void show() {
        this.imp.getClass();
        if (FYPPageStateImp.isHotHomepageEnabled()) {
            View currentView = this.imp.currentView;
            if (currentView != null) {
                // 0 and 4 match the Android constants View.VISIBLE and View.INVISIBLE; INVISIBLE
                // keeps the view's layout space.
                ViewUtils5.setVisibility(0, currentView);
            }
            View currentView2 = this.imp.currentView;
            if (currentView2 != null) {
                // The animation runs only when the current view contains a HotAnimationView with
                // this id.
                HotAnimationView hotAnimationView = (HotAnimationView) currentView2.findViewById(R.id.dhx);
                if (hotAnimationView != null) {
                    this.imp.getClass();
                    // Animates a float from 0.0 to 0.3 over 4000 ms, with a listener that receives
                    // the HotAnimationView; each such show call starts a new animator.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 0.3f);
                    valueAnimator.setDuration(4000);
                    valueAnimator.addUpdateListener(new AUListenerS240S0100000_5(hotAnimationView, 62));
                    valueAnimator.start();
                }
            }
        } else if (HomepageModeHelper.isFeatureEnabled("homepage_hot") && this.imp.needsReload) {
            View currentView3 = this.imp.currentView;
            if (currentView3 != null) {
                ViewUtils5.setVisibility(4, currentView3);
            }
            View currentView4 = this.imp.currentView;
            // instanceof is false for null, so the dots are stopped only when the view really is a
            // LoadingDotsView.
            if (currentView4 instanceof LoadingDotsView) {
                LoadingDotsView loadingDotsView = (LoadingDotsView)currentView4;
                if (loadingDotsView != null) {
                    loadingDotsView.stopAnimation();
                }
            }
        } else {
            View currentView5 = this.imp.currentView;
            if (currentView5 != null) {
                ViewUtils5.setVisibility(0, currentView5);
            }
            View currentView6 = this.imp.currentView;
            if (currentView6 instanceof LoadingDotsView) {
                LoadingDotsView loadingDotsView2 = (LoadingDotsView)currentView6;
                if (loadingDotsView2 != null) {
                    loadingDotsView2.startAnimation();
                }
            }
        }
    }

    @Override
    public final void hide() {
        // hide has no branches and does the same thing in every mode.
        View currentView = this.imp.currentView;
        if (currentView != null) {
            ViewUtils5.setVisibility(4, currentView);
        }
        View currentView2 = this.imp.currentView;
        if (currentView2 instanceof LoadingDotsView) {
            LoadingDotsView loadingDotsView = (LoadingDotsView)currentView2;
            if (loadingDotsView != null) {
                loadingDotsView.stopAnimation();
            }
        }
    }
}

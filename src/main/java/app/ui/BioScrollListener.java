package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

/**
 * Scroll change listener for the service bio content.
 * Slides the footer out while scrolling and moves the background with the content.
 */
public final class BioScrollListener implements View.OnScrollChangeListener {
    public final PcsServiceBioContentAssem assembly;

    public BioScrollListener(PcsServiceBioContentAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Cancel the pending stop runnable
        assembly.mainHandler.removeCallbacks(assembly.hideRunnable);

        // On a noticeable scroll, slide the footer out of view
        if (Math.abs(scrollY - oldScrollY) >= 10) {
            View container = assembly.footerContainer;
            if (container != null) {
                ValueAnimator show = assembly.showAnimator;
                // The show animation is cancelled so it does not run against the hide.
                if (show != null) show.cancel();
                ValueAnimator hide = assembly.hideAnimator;
                // A hide that is already running is not restarted. A new one starts from the
                // current translation, so a partly shown footer continues from where it is.
                if (hide == null || !hide.isRunning()) {
                        ValueAnimator animator = ValueAnimator.ofFloat(container.getTranslationY(),
                                                                       (float) container.getHeight());
                    animator.setDuration(100L);
                    animator.setStartDelay(0L);
                    animator.addUpdateListener(new AlphaUpdateListener(container));
                    animator.start();
                    assembly.hideAnimator = animator;
                }
            }
        }

        // schedule stop runnable
        ViewUtils5.postDelayed(300L, assembly.mainHandler, assembly.hideRunnable);

        // Translate background by scrollY
        View bg = assembly.backgroundView;
        if (bg != null) {
            // The background moves opposite to the scroll, staying aligned with the content.
            ViewUtils5.setTranslationY(bg, -(float) scrollY);
        }

        // Whether the content is scrolled past the threshold
        if (scrollY >= PcsServiceBioContentAssem.iconSize) {
            assembly.animateAlpha(true);
        } else {
            assembly.animateAlpha(false);
        }
    }
}

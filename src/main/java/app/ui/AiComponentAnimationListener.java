/*
 * Reacts to the show and hide animations of an AdWebBottomBarView by driving the
 * AnoleBannerController in the host's hybrid context and by adjusting the AI component button's
 * icons. The controller's mounted flag is the shared state: show end mounts the bar and sets it,
 * hide start hides the bar only while mounted, and hide end dismisses, unmounts and clears it.
 * Each step is skipped when the context, service, manager or view it needs is null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;

public final class AiComponentAnimationListener implements ShowAnimationCallback {
    /**
     * Bar view whose hybrid context and AI component button are read on every callback; set once
     * in the constructor.
     */
    public final AdWebBottomBarView host;

    @Override
    public final void onHideAnimationStart() {
        AiComponentButton aiComponentButton = this.host.getAiComponentButton();
        if (aiComponentButton != null) {
            View aiComponentButtonIcon = aiComponentButton.getAiComponentButtonIcon();
            if (aiComponentButtonIcon != null) {
                // The icon's tag is replaced as soon as hiding begins, before the hide animation
                // runs.
                aiComponentButtonIcon.setTag("");
            }
        }
        HybridContext hybridContext = this.host.hybridContext;
        if (hybridContext != null) {
            AnoleBannerController anoleBannerController = hybridContext.getService(AnoleBannerController.class);
            // Hiding is only requested while mounted, so a hide that starts before any show end
            // leaves the manager untouched.
            if (anoleBannerController != null && anoleBannerController.mounted) {
                IAnoleManager iAnoleManager = anoleBannerController.anoleManager;
                if (iAnoleManager != null) {
                    iAnoleManager.hide("tt_iab_bottom_navigation_bar");
                }
            }
        }
    }

    @Override
    public final void onShowAnimationStart() {
    }

    public AiComponentAnimationListener(AdWebBottomBarView adWebBottomBarView) {
        this.host = adWebBottomBarView;
    }

    @Override
    public final void onHideAnimationEnd() {
        HybridContext hybridContext = this.host.hybridContext;
        if (hybridContext != null) {
            AnoleBannerController anoleBannerController = hybridContext.getService(AnoleBannerController.class);
            if (anoleBannerController != null && anoleBannerController.mounted) {
                IAnoleManager iAnoleManager = anoleBannerController.anoleManager;
                if (iAnoleManager != null) {
                    iAnoleManager.dismiss();
                }
                // Dismiss comes before unmount for the same bar key; the flag is cleared even when
                // the manager is null, so the next show end mounts again.
                IAnoleManager iAnoleManager2 = anoleBannerController.anoleManager;
                if (iAnoleManager2 != null) {
                    iAnoleManager2.unmount("tt_iab_bottom_navigation_bar");
                }
                anoleBannerController.mounted = false;
            }
        }
        AiComponentButton aiComponentButton = this.host.getAiComponentButton();
        if (aiComponentButton != null) {
            ScalableView3 aiComponentButtonHighlightIcon = aiComponentButton.getAiComponentButtonHighlightIcon();
            if (aiComponentButtonHighlightIcon != null) {
                // The highlight icon returns to full scale 1.0 once hidden, the reverse of
                // onShowAnimationEnd.
                aiComponentButtonHighlightIcon.setScale(1.0f);
            }
        }
    }

    @Override
    public final void onShowAnimationEnd() {
        HybridContext hybridContext = this.host.hybridContext;
        if (hybridContext != null) {
            AnoleBannerController anoleBannerController = hybridContext.getService(AnoleBannerController.class);
            // Guarding on !mounted stops a second show end from mounting the bar twice; the flag
            // is set even with no manager.
            if (anoleBannerController != null && !anoleBannerController.mounted) {
                IAnoleManager iAnoleManager = anoleBannerController.anoleManager;
                if (iAnoleManager != null) {
                    iAnoleManager.mount("tt_iab_bottom_navigation_bar");
                }
                anoleBannerController.mounted = true;
            }
        }
        AiComponentButton aiComponentButton = this.host.getAiComponentButton();
        if (aiComponentButton != null) {
            ScalableView3 aiComponentButtonHighlightIcon = aiComponentButton.getAiComponentButtonHighlightIcon();
            if (aiComponentButtonHighlightIcon != null) {
                aiComponentButtonHighlightIcon.setScale(0.0f);
            }
        }
    }
}

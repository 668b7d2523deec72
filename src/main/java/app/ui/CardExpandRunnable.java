/*
 * Finishes a visual-search AI stream card expansion when posted. For an expanded card it may hide
 * the root card, drives the height presenter to full progress and sends a landing-page show event;
 * when not expanded but animated it only drives the presenter; otherwise it applies the measured
 * height directly. Every branch then clears the POV flag, binds source entities and posts a last
 * task to the container.
 */
package app.ui;

import Y.ARunnableS75S0200000_9;
import Y.ARunnableS94S0100000_9;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.IVisualSearchAICardRootAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchAIStreamCardAssem;

public final class CardExpandRunnable implements Runnable {
    public final boolean expanded;
    public final VisualSearchAIStreamCardAssem cardAssem;
    public final MaxHeightConstraintLayout cardContainer;
    public final boolean animate;

    public CardExpandRunnable(boolean expanded, VisualSearchAIStreamCardAssem cardAssem, MaxHeightConstraintLayout cardContainer, boolean animate) {
        this.expanded = expanded;
        this.cardAssem = cardAssem;
        this.cardContainer = cardContainer;
        this.animate = animate;
    }

    public void expandCard() {
        if (expanded) {
            // The root ability is looked up only when the tab config is on; a missing ability is
            // ignored.
            if (TabConfig3.isTabEnabled()) {
                final IVisualSearchAICardRootAbility ability =
                        AbilityRegistry.getAbility(AbilityRegistry.getScope(cardAssem), IVisualSearchAICardRootAbility.class, null);
                if (ability != null) {
                    ability.hideCard();
                }
            }

            final TopCardState v = cardAssem.getCardHeightPresenter();
            // Progress is set to 1.0 first, then the layout step is posted so it runs later from
            // the container's message queue.
            if (v != null) {
                v.notifyProgress(1.0f);
                final MaxHeightConstraintLayout g = cardContainer;
                HandlerHook.viewPost(g, new ARunnableS75S0200000_9(g, v, 75));
            }
            SearchTrackEventHelper.sendLandingPageShowEvent(cardAssem.trackParams, cardAssem.getDisplayState().toMap());
        } else if (animate) {
            final TopCardState v = cardAssem.getCardHeightPresenter();
            if (v != null) {
                v.notifyProgress(1.0f);
                final MaxHeightConstraintLayout g = cardContainer;
                HandlerHook.viewPost(g, new ARunnableS75S0200000_9(g, v, 75));
            }
        } else {
            // With neither flag set, the container's measured height goes straight to
            // DarkModeChecker2.apply.
            DarkModeChecker2.apply(cardContainer.measureHeight(), cardContainer);
        }
        // Runs for every branch, after the height handling.
        cardAssem.getPovCardVM3().setFlag(false);
        cardAssem.bindSourceEntities();
        HandlerHook.viewPost(cardContainer, new ARunnableS94S0100000_9(cardAssem, 79));
    }

    @Override
    public void run() {
        TraceLogger.begin("VisualSearchAIStreamCardAssem@89d1.handleCardExpand$1$1");
        try {
            expandCard();
        } catch (Throwable th) {
            // Throwables the filter marks as ignorable are swallowed so the trace still ends;
            // others are rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }

        TraceLogger.end("VisualSearchAIStreamCardAssem@89d1.handleCardExpand$1$1");
    }
}

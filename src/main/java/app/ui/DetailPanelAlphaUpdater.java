/*
 * Applies an alpha to a detail page component's content view, then sets the view's visibility from
 * that alpha. The alpha is applied only outside clean mode, and only when comment availability,
 * the filter check or the shrink gate is false. Visibility changes only when shouldHide returns
 * false for the event source's type and a content view exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility;

public final class DetailPanelAlphaUpdater {
    public final DetailPageComponent component;

    public DetailPanelAlphaUpdater(DetailPageComponent component) {
        this.component = component;
    }

    public final void applyPanelAlpha(float alpha) {
        int visibility = 0;

        // Skip alpha update if panel is in clean mode
        IFeedCleanAbility cleanAbility = component.cleanAbility;
        boolean cleanMode;
        if (cleanAbility != null && cleanAbility.isCleanMode()) {
            cleanMode = true;
        } else {
            cleanMode = false;
        }
        if (!cleanMode) {
            boolean commentAvailable = CommentServiceProvider.getInstance().isCommentAvailable(component.getAweme());
            boolean filterPassed = FeedItemFilter.isFilterPassed(component.filterFlag);
            boolean isShrinkEnabled = VideoShrinkOptGate.isEnabled();

            if (!commentAvailable || !filterPassed || !isShrinkEnabled) {
                if (component.contentView != null) {
                    ViewUtils5.setAlpha(component.contentView, alpha);
                }
            }
        }

        DeferredValue2<DetailPanelConfig> panelConfigHolder = DetailPanelConfig.instanceHolder;

        // Show/hide based on scene type and alpha
        boolean shouldHide = LazyInstanceProvider.getInstance().shouldHide(component.eventSource.getEventType());
        if (!shouldHide && component.contentView != null) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. Alpha 0.5 leaves the view visible,
            // while 0, a negative value or NaN hides it, because !(alpha > 0) holds for each of
            // those.
            if (!(alpha > 0.0F)) {
                visibility = 8;
            }
            ViewUtils5.setVisibility(visibility, component.contentView);
        }
    }
}

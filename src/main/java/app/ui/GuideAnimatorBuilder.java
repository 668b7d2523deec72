/*
 * Collects an anchor view, a content view and a strategy, then builds an AgreeApplyGuideAnimator
 * from them. The strategy field has to be assigned before buildAnimator, which otherwise throws
 * IllegalArgumentException. The views are passed through as given.
 */
package app.ui;

import android.view.View;

public final class GuideAnimatorBuilder {
    public final View anchorView;
    public final View contentView;
    public GuideAnimatorStrategy strategy;

    public final AgreeApplyGuideAnimator buildAnimator() {
        if (strategy == null) {
            "GuideAnimatorStrategy is null.".toString();
            throw new IllegalArgumentException("GuideAnimatorStrategy is null.");
        }

        View anchor = anchorView;
        View content = contentView;
        GuideAnimatorStrategy currentStrategy = strategy;
        return new AgreeApplyGuideAnimator(anchor, content, currentStrategy);
    }

    public GuideAnimatorBuilder(View anchorView, View contentView) {
        super();
        this.anchorView = anchorView;
        this.contentView = contentView;
    }
}

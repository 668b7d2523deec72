/*
 * Two-argument state callback that hides the filter panel component when the second argument is
 * non-null. The first argument is ignored, a null leaves visibility unchanged, and nothing here
 * makes the panel visible again.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardFilterPanelComponentA2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterPanelHideCallback extends LambdaBase implements Function2 {
    public final StoryGuideCardFilterPanelComponentA2 component;

    @Override
    public final Object invoke(Object state, Object readInfo) {
        if (readInfo != null) {
            this.component.setVisible(false);
        }
        return Unit.INSTANCE;
    }

    public FilterPanelHideCallback(StoryGuideCardFilterPanelComponentA2 storyGuideCardFilterPanelComponentA2) {
        super(2);
        this.component = storyGuideCardFilterPanelComponentA2;
    }
}

/*
 * Click listener for one recommended topic that forwards its topic name to the list component. It
 * relies on the DebouncedClickListener base for click filtering and acts only when the clicked
 * view is non-null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent;

public final class ExploreRecommendTopicClickTask extends DebouncedClickListener {
    public final ExploreRecommendTopicListComponent listComponent;
    public final String topicName;

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            listComponent.handleTopicsLoaded(topicName);
        }
    }

    public ExploreRecommendTopicClickTask(ExploreRecommendTopicListComponent component, String topicName) {
        // 1500L configures the debouncing base; a click that the base filters never reaches
        // onDebouncedClick.
        super(1500L);
        this.listComponent = component;
        this.topicName = topicName;
    }
}

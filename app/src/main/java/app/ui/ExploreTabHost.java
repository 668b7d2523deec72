/*
 * Contract with two getters, returning an ExploreTopicInfo and an ExploreTopicDraft.
 */
package app.ui;

public interface ExploreTabHost {
    ExploreTopicInfo getFeedRepository();

    ExploreTopicDraft getFeedViewState();
}

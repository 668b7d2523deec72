/*
 * Mutable topic draft: title starts empty, and every other field starts null.
 */
package app.ui;

public final class ExploreTopicDraft {
    public String title = "";

    public String topicId;
    public Integer count;
    public String description;
    public Boolean isPinned;
}

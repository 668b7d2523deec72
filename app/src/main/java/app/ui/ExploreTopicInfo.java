/*
 * Plain holder for a topic's name and boxed id, both of which may be null.
 */
package app.ui;

public final class ExploreTopicInfo {
    public String topicName; // 话题名称
    public Long topicId; // 话题ID
}

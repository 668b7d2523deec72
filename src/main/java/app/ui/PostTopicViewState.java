/*
 * View state whose topic data is created with it and never replaced.
 */
package app.ui;

public final class PostTopicViewState implements ExtraParamMarker {
    public final PostTopicData data = new PostTopicData(0);
    public String title;
}

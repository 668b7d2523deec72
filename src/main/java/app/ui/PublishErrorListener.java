/*
 * On a publish error, logs the message and sets the component's isPublishing flag to false; the
 * error code is not read.
 */
package app.ui;

public final class PublishErrorListener implements ErrorListener3 {
    public final StoryPublishComponent component;

    public PublishErrorListener(StoryPublishComponent component2) {
        this.component = component2;
    }

    @Override
    public void onError(final int errorCode, final String message) {
        ToolsLog.error(message);
        this.component.isPublishing = false;
    }

}

/*
 * Panel that can be opened and dismissed and supplies FeedEventParams2 dependencies.
 */
package app.ui;

public interface FeedPanelController extends DependencyProvider<FeedEventParams2> {
    void open();
    void dismiss();
}

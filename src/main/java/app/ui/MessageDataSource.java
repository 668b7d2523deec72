/*
 * Secondary message source that binds a renderer, supplies messages, refreshes and releases.
 */
package app.ui;

import java.util.List;

@Annotation2
public interface MessageDataSource {
    void bindListener(FeedRenderer feedRenderer);

    List<Message2> getMessages();

    void refresh();

    void release();
}

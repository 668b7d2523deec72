/*
 * Callback for chat list events: selecting, blocking and store updates per id, title and subtitle
 * text, counts, id list updates, a finish signal, and a lookup of an id's group social status.
 */
package app.ui;

import java.util.List;

public interface ChatListCallback3 {

    void onEventChanged(int code, String id, boolean enabled);

    void onFinish();

    void onStoreUpdated(String id, KeyedListStore store);

    void onSubtitleChanged(String text);

    void onSelect(String id);

    void onBlock(String id);

    void onTitleChanged(String text);

    GroupSocialStatusSnapshot getStatus(String id);

    void onCount(int count);

    void onIdsUpdated(List<String> ids);
}

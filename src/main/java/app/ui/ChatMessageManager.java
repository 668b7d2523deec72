/*
 * Contract for a public-screen chat list. It accepts chat messages and item batches, exposes the
 * current items, the visible range, the last update time and live data of message items, records
 * viewed state and tracking events, and receives forwarded touch events.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.model.message.ChatMessage;

import java.util.List;

public interface ChatMessageManager extends PublicScreenBinderCallback {
    void addChatMessage(ChatMessage message);

    void addItems(List<ChatItem> list);

    void clearAll();

    void dispatchTouchEvent(MotionEvent motionEvent);

    MessageFilter3<? extends BaseMessage2> getFilter(BaseMessage2 message);

    int getFirstVisiblePosition();

    List<ChatItem> getItems();

    int getLastVisiblePosition();

    long getLastUpdateTime();

    Observable4<List<PublicAreaMessageItem<? extends BaseMessage2>>> getMessagesLiveData();

    void markItemViewed(ChatItem chatItem, boolean viewed);

    boolean isEnabled();

    void reportRange(int position, long start, long end);

    void removeItem(ChatItem chatItem);

    void setMessageCallback(ChatMessage3 chatMessage3);

    void trackItemEvent(PublicAreaMessageItem<? extends BaseMessage2> item, MessageMeta meta);
}

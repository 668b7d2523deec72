/*
 * Wraps one BoardItem as a SceneryEvent; every shown caller passes null.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class BoardItemEvent implements SceneryEvent {
    public final BoardItem item;

    public BoardItemEvent(BoardItem boardItem) {
        this.item = boardItem;
    }
}

/*
 * Callbacks for toggling a saving state and for applying a board item with a boolean flag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public interface SceneryApplyCallbacks {

    void setSaving(boolean state);

    void applyBoardItem(boolean flag, BoardItem boardItem);
}

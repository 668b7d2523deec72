/*
 * Callback contract for a chat list: lifecycle start, finish and cancel, per-item select, update
 * and remove, resets and batched string data.
 */
package app.ui;

import java.util.List;

public interface ChatListCallback4 {
    void onStart();
    void onSelect(String target);
    void onUpdate(String target);
    void onRemove(String index);
    void onReset();
    void onBatch(List<String> data);
    void onFinish();
    void onCancel();
}

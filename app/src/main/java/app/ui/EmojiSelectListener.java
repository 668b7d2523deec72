package app.ui;

import android.view.View;

/**
 * 表情选择接口
 */
public interface EmojiSelectListener {

    /**
     * 表情选择接口
     * @param view 被选择的View
     * @param emoji 选择的表情
     * @param index 选择表情的索引
     */
    void onEmojiSelected(View view, CharSequence emoji, int index);
}

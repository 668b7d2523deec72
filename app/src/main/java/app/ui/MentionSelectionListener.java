package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * 提及选择监听器接口
 *
 * 职责：
 * 1. 定义用户选择回调契约
 * 2. 定义键盘输入时的用户搜索回调
 * 3. 定义底部边距变化回调
 */
public interface MentionSelectionListener {

    /**
     * 底部边距变化回调
     * @param marginBottom 变化后的底部边距
     */
    void onBottomMarginChanged(int marginBottom);

    /**
     * 用户被选中回调
     * @param user 选中的用户
     */
    void onUserSelected(User user);

    /**
     * 键盘输入时搜索用户回调
     * @param keyword 搜索关键词
     */
    void onSearchKeyword(String keyword);
}

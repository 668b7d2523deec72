/*
 * Callbacks for showing and hiding the loading state and for receiving the current
 * recommended-word list.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;

import java.util.List;

public interface BlockWordListener {
    void hideLoading();

    void showLoading();

    void updateRecommendList(List<BlockWordRecommend> recommendList);
}

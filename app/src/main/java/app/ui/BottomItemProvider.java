/*
 * Defines what every bottom-area label supplies: a fixed tag and an optional icon, plus label text
 * and an optional click handler that are both computed from a video item's parameters.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface BottomItemProvider {

    /**
     * 标签唯一标识符
     */
    @NonNull
    String getTag();

    /**
     * 图标资源 ID
     */
    @Nullable
    Integer getIconResId();

    /**
     * 标签文本
     */
    @NonNull
    String getLabelText(@NonNull VideoItemParams params);

    /**
     * 点击回调（可选）
     */
    @Nullable
    View.OnClickListener getClickListener(@NonNull VideoItemParams params);
}

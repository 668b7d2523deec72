/*
 * Listens for a cover image load in an On This Day inbox cell. Once the final image is set, it
 * makes the cell's placeholder view visible. No failure handling is overridden here.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.ss.android.ugc.aweme.story.inbox.view.StoryOnThisDayInboxCell;

// 封面图片 加载完成监听器
public final class OnThisDayCellImageListener extends ImageLoadListener35 {
    public final StoryOnThisDayInboxCell cell; // 宿主单元格

    public OnThisDayCellImageListener(StoryOnThisDayInboxCell storyOnThisDayInboxCell) {

        this.cell = storyOnThisDayInboxCell;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        View view = this.cell.placeholderView; // 图片加载完成后显示该视图
        // A null placeholder is skipped. This helper takes the visibility first and the view
        // second, and 0 means visible.
        if (view != null) {
            ViewUtils5.setVisibility(0, view);
        }
    }
}

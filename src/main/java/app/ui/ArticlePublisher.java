/*
 * Contract for an article publishing element. It reports whether it is visible, enabled, editing
 * or publishing, and decides whether a given edit model may be published. It can also show or hide
 * itself and bind to a root FrameLayout.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface ArticlePublisher {

    /**
     * 是否可见
     */
    public abstract boolean isVisible();

    /**
     * 是否启用
     */
    public abstract boolean isEnabled();

    /**
     * 是否编辑状态
     */
    public abstract boolean isEditing();

    /**
     * 是否发布状态
     */
    public abstract boolean isPublishing();

    /**
     * 是否允许发布
     */
    public abstract boolean canPublish(VideoPublishEditModel privateElement);

    /**
     * 显示
     */
    public abstract void show();

    /**
     * 隐藏
     */
    public abstract void hide();

    /**
     * 绑定 ArticleStickerBinding
     */
    public abstract ArticleStickerBinding bind(FrameLayout rootId);
}

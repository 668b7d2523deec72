/*
 * Immutable record of five change flags, covering content, background, the thumbnail overlay, the
 * image overlay and the click listener, so callers can tell which parts of an item differ.
 * toString, hashCode and equals all cover the same five fields, so payloads with identical flags
 * are interchangeable in comparisons and as map keys.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class DiffPayload9 {

    public final boolean content;      // 内容是否有变化
    public final boolean background;   // 背景是否有变化
    public final boolean thumbnailOverlayChange;
    public final boolean imageOverlayChange;
    public final boolean onClickChange; // 点击监听器是否有变化

    /**
     * 创建一个新的 DiffPayload 实例
     *
     * @param content 内容是否有变化
     * @param background 背景是否有变化
     * @param onClickChange 点击监听器是否有变化
     */
    public DiffPayload9(
            boolean content,
            boolean background,
            boolean thumbnailOverlayChange,
            boolean imageOverlayChange,
            boolean onClickChange
    ) {
        this.content = content;
        this.background = background;
        this.thumbnailOverlayChange = thumbnailOverlayChange;
        this.imageOverlayChange = imageOverlayChange;
        this.onClickChange = onClickChange;
    }

    @NotNull
    @Override
    public final String toString() {
        return "DiffPayload(" +
                "content=" + content + ", " +
                "background=" + background + ", " +
                "thumbnailOverlayChange=" + thumbnailOverlayChange + ", " +
                "imageOverlayChange=" + imageOverlayChange + ", " +
                "onClickChange=" + onClickChange +
                ')';
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Combines the flags in declaration order as result = 31 * result + hash(flag), starting
        // at 0; when adding a flag, keep this order and field set aligned with equals.
        result = 31 * result + ViewUtils5.hashBoolean(content);
        result = 31 * result + ViewUtils5.hashBoolean(background);
        result = 31 * result + ViewUtils5.hashBoolean(thumbnailOverlayChange);
        result = 31 * result + ViewUtils5.hashBoolean(imageOverlayChange);
        result = 31 * result + ViewUtils5.hashBoolean(onClickChange);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof here is an exact type check; the five flags are then
        // compared in turn and the first mismatch returns false.
        if (!(other instanceof DiffPayload9)) return false;

        DiffPayload9 that = (DiffPayload9) other;
        if (this.content != that.content) return false;
        if (this.background != that.background) return false;
        if (this.thumbnailOverlayChange != that.thumbnailOverlayChange) return false;
        if (this.imageOverlayChange != that.imageOverlayChange) return false;
        return this.onClickChange == that.onClickChange;
    }
}

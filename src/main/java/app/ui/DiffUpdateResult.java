/*
 * Immutable result of diffing toolbar items split into a fixed section and a slide section. For
 * each section it keeps the old and new lists, the removed, inserted and changed items, and a
 * DiffResult4, plus a separate DiffResult4 named animationCallback. The constructor assigns the
 * lists straight to fields, so they are held by reference, not copied.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.List;

public final class DiffUpdateResult {
    public final List<ToolbarItemConfig> changedFixed;
    public final List<ToolbarItemConfig> changedSlide;
    public final List<ToolbarItemConfig> insertedFixed;
    public final List<ToolbarItemConfig> insertedSlide;
    public final DiffResult4 animationCallback;
    public final DiffResult4 fixedDiffCallback;
    public final List<ToolbarItemConfig> newFixedData;
    public final List<ToolbarItemConfig> newSlideData;
    public final List<ToolbarItemConfig> oldFixedData;
    public final List<ToolbarItemConfig> oldSlideData;
    public final List<ToolbarItemConfig> removedFixed;
    public final List<ToolbarItemConfig> removedSlide;
    public final DiffResult4 slideDiffCallback;

    @Override
    public String toString() {
        // Logs only the sizes of the four old and new lists, e.g. 2 old and 3 new fixed items with
        // no old and 1 new slide item give
        // DiffUpdateResult(oldFixedData:2,newFixedData:3,oldSlideData:0,newSlideData:1); if any of
        // these four lists is null, this throws NullPointerException.
        return StringBuilderPool.release(StringBuilderPool.obtain()
                .append((CharSequence) "DiffUpdateResult(")
                .append((CharSequence) "oldFixedData:")
                .append(this.oldFixedData.size())
                .append((CharSequence) ",")
                .append((CharSequence) "newFixedData:")
                .append(this.newFixedData.size())
                .append((CharSequence) ",")
                .append((CharSequence) "oldSlideData:")
                .append(this.oldSlideData.size())
                .append((CharSequence) ",")
                .append((CharSequence) "newSlideData:")
                .append(this.newSlideData.size())
                .append((CharSequence) ")"));
    }

    /**
     * Every list parameter has the same type, so order matters: old/new fixed, old/new slide,
     * removed/inserted fixed, removed/inserted slide, changed fixed/slide, then the fixed, slide
     * and animation DiffResult4 values.
     */
    public DiffUpdateResult(
            List<ToolbarItemConfig> oldFixedList,
            List<ToolbarItemConfig> newFixedList,
            List<ToolbarItemConfig> oldSlideList,
            List<ToolbarItemConfig> newSlideList,
            List<ToolbarItemConfig> removedFixed,
            List<ToolbarItemConfig> insertedFixed,
            List<ToolbarItemConfig> removedSlide,
            List<ToolbarItemConfig> insertedSlide,
            List<ToolbarItemConfig> changedFixed,
            List<ToolbarItemConfig> changedSlide,
            DiffResult4 fixedDiffCallback,
            DiffResult4 slideDiffCallback,
            DiffResult4 animationCallback) {
        this.oldFixedData = oldFixedList;
        this.newFixedData = newFixedList;
        this.oldSlideData = oldSlideList;
        this.newSlideData = newSlideList;
        this.removedFixed = removedFixed;
        this.insertedFixed = insertedFixed;
        this.removedSlide = removedSlide;
        this.insertedSlide = insertedSlide;
        this.changedFixed = changedFixed;
        this.changedSlide = changedSlide;
        this.fixedDiffCallback = fixedDiffCallback;
        this.slideDiffCallback = slideDiffCallback;
        this.animationCallback = animationCallback;
    }
}

/*
 * Options attached to a comment message widget: the source widget, a filterable flag, a visible
 * flag, and a processed flag that always starts false.
 */
package app.ui;

public final class FilterOptions2 {
    public final boolean filterable;
    public boolean processed;
    public final BaseCommentMessageWidget<? extends BaseMessage2> source;
    public boolean visible;

    public FilterOptions2() {
        // Mask 15 sets bits 1, 2, 4 and 8. So source is null, filterable is false and visible is
        // true.
        this(null, false, 15);
    }

    // Bits of the mask select the default for the matching argument
    public FilterOptions2(BaseCommentMessageWidget baseCommentMessageWidget, boolean z, int i) {
        BaseCommentMessageWidget widget = (i & 1) != 0 ? null : baseCommentMessageWidget;
        boolean isFilterable = (i & 4) != 0 ? false : z;
        // Visible depends only on bit 8, so any mask without that bit gives false.
        boolean isVisible = (i & 8) != 0;
        this.source = widget;
        this.processed = false;
        this.filterable = isFilterable;
        this.visible = isVisible;
    }
}

/*
 * Holds a comment recycler view fixed at construction, plus two mutable text holders and a tag
 * that stay null until set.
 */
package app.ui;

public final class PoiPublishSourceHolder {
    public final CommentRecyclerView recyclerView;
    public PoiTextHolder primaryText;
    public PoiTextHolder secondaryText;
    public String tag;

    public PoiPublishSourceHolder(CommentRecyclerView commentRecyclerView) {
        super();
        this.recyclerView = commentRecyclerView;
    }
}

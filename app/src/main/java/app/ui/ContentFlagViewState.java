/*
 * Immutable BaseFansEvent pairing a FansClubState with one boolean, both fixed at construction.
 */
package app.ui;

/**
 * 内容+flag 视图状态
 */
public final class ContentFlagViewState extends BaseFansEvent {
    public final FansClubState content;
    public final boolean flag;

    public ContentFlagViewState(FansClubState state, boolean flag) {
        this.content = state;
        this.flag = flag;
    }
}

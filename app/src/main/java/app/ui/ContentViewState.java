/*
 * Immutable BaseFansEvent wrapping one FansClubState fixed at construction.
 */
package app.ui;

/**
 * 内容视图状态
 */
public final class ContentViewState extends BaseFansEvent {
    public final FansClubState content;

    public ContentViewState(FansClubState content) {
        this.content = content;
    }
}

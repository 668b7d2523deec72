/*
 * Seekable player view that also controls a loading state, tips and its current segment.
 */
package app.ui;

public interface CutoutLoadingView extends SeekablePlayerView {
    void hideTips();

    boolean isLoading();

    void setLoading(boolean z);

    void setSegment(ToolbarAction4 toolbarAction4, boolean z);

    void showTips();
}

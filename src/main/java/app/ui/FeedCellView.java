/*
 * Callback contract for a feed cell. The cell binds and updates an Aweme at a position, reacts to
 * paging, play state, visibility and the first frame, exposes its CellContextState and event
 * center, and tears down its view.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCellView extends EventCenterProvider, CellLifecycle {
    void bindVideoItem(int position, Aweme aweme);

    void onPageSelected2();

    void onPageChanged(int position);

    void hideOverlay();

    void onPlayStateChanged(int position);

    void onVisibilityChanged(int scrollState);

    CellContextState getItemState();

    void onFirstFrame();

    @StrategyMarker
    void onDestroyView();

    void updateVideoItem(int position, Aweme aweme);
}

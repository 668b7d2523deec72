/*
 * Pauses or prepares sticker playback as a sticker category list scrolls, and tracks whether
 * visible stickers should be reported. When state tracking is on, onScrollStateChanged handles
 * RecyclerView's idle (0), dragging (1) and settling (2) states; after that it records the state
 * and updates the fragment's hasRequestedData flag. When speed tracking is on, onScrolled works
 * out speed as dy over elapsed time and stops playback below the configured threshold. It also
 * reports visible stickers while hasRequestedData is set. The two callbacks share lastScrollState,
 * lastScrollTime and scrollSpeed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment;

public final class CategoryScrollListener extends ScrollListenerBase {
    public final StickerCategoryFragment stickerFragment;
    /**
     * Previous scroll state; case 1 reads it before it is overwritten, to tell whether a drag
     * follows settling.
     */
    public int lastScrollState;
    /**
     * Time of the previous onScrolled call in ms; while it is still 0, no speed is computed.
     */
    public long lastScrollTime;
    /**
     * Last computed speed in pixels per ms; it keeps its old value when the elapsed time is 0.
     */
    public float scrollSpeed;

    public CategoryScrollListener(StickerCategoryFragment fragment) {
        super();
        this.stickerFragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (stickerFragment.getPageParams().config.stateTracking) {
            switch (state) {
                // Idle: stop playback if the controller factory is ready, then redraw the selected
                // item.
                case 0:
                    if (DraweeControllerFactory.getInstance().isReady()) {
                        StickerCategoryFragment.stopStickerPlayback();
                    }
                    StickerCategoryFragment fragment = stickerFragment;
                    if (fragment.requireDataSource().getOptions().visible) {
                        fragment.getViewModel().getRequestedFlag().setValue(false);
                        Object selectedId = fragment.requireDataSource().getSelection().getSelectedId().getValue();
                        if (selectedId != null) {
                            BaseEffectAdapter4 adapter = fragment.adapter;
                            if (adapter != null) {
                                // The adapter position is the key index plus one: an index of 3
                                // notifies position 4, and -1 still maps to position 0.
                                Integer index = adapter.itemKey(selectedId);
                                if (index.intValue() >= -1) {
                                    RecyclerAdapter adapter2 = fragment.adapter;
                                    if (adapter2 != null) {
                                        adapter2.notifyItemChanged(index + 1, false);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    // A drag that starts while the list is settling keeps playback prepared; any
                    // other drag stops playback.
                    if (lastScrollState == 2) {
                        if (!DraweeControllerFactory.getInstance().isReady()) {
                            DraweeControllerFactory.getInstance().prepare();
                        }
                    } else if (DraweeControllerFactory.getInstance().isReady()) {
                        StickerCategoryFragment.stopStickerPlayback();
                    }
                    stickerFragment.notifyCurrentStickerChanged();
                    break;
                case 2:
                    if (!DraweeControllerFactory.getInstance().isReady()) {
                        DraweeControllerFactory.getInstance().prepare();
                    }
                    stickerFragment.notifyCurrentStickerChanged();
                    break;
            }
        }

        // Stored after the switch so that case 1 above compared against the earlier state.
        lastScrollState = state;
        if (state == 0) {
            if (stickerFragment.hasRequestedData) {
                stickerFragment.hasRequestedData = false;
            }
        } else if (1 == state) {
            // A drag sets the flag, so onScrolled reports visible stickers until the list goes
            // idle again.
            stickerFragment.hasRequestedData = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (stickerFragment.getPageParams().config.speedTracking) {
            long currentTime = System.currentTimeMillis();
            long lastTime = lastScrollTime;
            if (lastTime > 0) {
                long timeDiff = currentTime - lastTime;
                if (timeDiff > 0) {
                    // Example: dy of 120 px over 40 ms gives 3.0 px/ms; abs makes upward scrolls
                    // positive too.
                    scrollSpeed = Math.abs((float) dy / timeDiff);
                }
            }
            lastScrollTime = currentTime;

            float threshold = stickerFragment.getPageParams().config.speedThreshold;
            // Slow scrolling, below the configured threshold, stops playback when the factory is
            // ready.
            if (scrollSpeed < threshold && DraweeControllerFactory.getInstance().isReady()) {
                StickerCategoryFragment.stopStickerPlayback();
            }
        }

        if (stickerFragment.hasRequestedData) {
            stickerFragment.reportVisibleStickers();
        }
    }
}

/*
 * Tracks the image pager of an ImagePublishPreviewScene. It pauses playback when a drag starts,
 * feeds scroll offsets to the highlight color extractor, updates the page number and reports
 * swipes. In adaptive layout it also infers the drag direction from offset changes within one page
 * and toggles the preview through setPreviewVisible. When the pager settles, it corrects that
 * guess against the page where the drag began.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

/**
 * Page change listener for the image pager of [ImagePublishPreviewScene].
 */
public final class PreviewPageChangeListener2 implements LiveRoomPageListener {

    public final ImagePublishPreviewScene scene;

    /**
     * lastPosition holds the page from the previous onPageScrolled call, and it is paired with
     * lastOffset to detect the drag direction.
     */
    public int lastPosition;

    /**
     * Page at the last idle state; on settle it is compared with the current item to decide the
     * final preview visibility.
     */
    public int settledPosition;

    public float lastOffset;

    /**
     * True when the offset grew, that is, when the drag moves toward the next page.
     */
    public boolean isScrollingForward;

    /**
     * Set once a direction guess has changed visibility, and it blocks new guesses until the pager
     * settles or page 0 is selected.
     */
    public boolean pendingScroll;

    public PreviewPageChangeListener2(ImagePublishPreviewScene scene) {
        this.scene = scene;
        this.lastPosition = scene.initialPosition;
        this.settledPosition = scene.initialPosition;
    }

    @Override
    public void onPageScrollStateChanged(int eventType) {
        // State 0 ends scrolling. State 1 starts a drag and pauses playback, unless the pager's
        // agentBarEnabled flag is set.
        if (eventType != 0) {
            if (eventType == 1 && !scene.viewPager.agentBarEnabled) {
                ImagePublishPreviewScene scene = this.scene;
                scene.getViewModel().pause(true);
                scene.isScrolling = true;
            }
        } else {
            scene.isScrolling = false;
        }

        if (scene.useAdaptiveLayout && eventType == 0) {
            ViewAnimUtils.slideOut(scene.slashNumberLayout, 800L, null, null, 14);

            int currentItem = scene.viewPager.getCurrentItem();
            int i2 = settledPosition;
            // For example, a forward drag from page 2 hides the preview. If the pager settles back
            // on page 2, the preview shows again; if it settles on page 3, the preview stays
            // hidden. A backward drag that lands at or past its start page hides the preview, and
            // landing on page 0 shows it.
            if (pendingScroll) {
                if (currentItem == 0) {
                    scene.setPreviewVisible(true);
                } else if (!isScrollingForward) {
                    if (currentItem >= i2) {
                        scene.setPreviewVisible(false);
                    }
                } else if (currentItem <= i2) {
                    scene.setPreviewVisible(true);
                }
                pendingScroll = false;
            }
            settledPosition = currentItem;
        }
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
        ImageBgColorController highlightEffect = scene.highlightEffect;
        if (highlightEffect != null) {
            highlightEffect.updateExtractColor(positionOffset, pos);
        }
        if (scene.useAdaptiveLayout) {
            // A guess needs the same page as the last callback and a changed offset. On a page
            // change, only the saved values are updated.
            if (!pendingScroll && lastPosition == pos && lastOffset != positionOffset) {
                isScrollingForward = lastOffset < positionOffset;
                if (scene.isScrolling) {
                    scene.setPreviewVisible(!isScrollingForward);
                    pendingScroll = true;
                }
            }

            lastPosition = pos;
            lastOffset = positionOffset;
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Nothing happens until the scene has a view.
        if (scene.mView == null) return;
        if (scene.isScrolling) {
            scene.getViewModel().setCurrentItemWithOffset(pos, 0f);
        }

        scene.updatePageNumber(pos);
        // The displayed number is one-based, so page 0 shows 1.
        scene.slashNumberLayout.setCurrentNum(pos + 1);
        ViewAnimUtils.slideIn(scene.slashNumberLayout, 0L, 0f, null, 7);
        if (pos == 0) {
            settledPosition = 0;
            scene.setPreviewVisible(true);
            pendingScroll = false;
        }
        // Swipe reports are sent only while the scene's view is visible, and each is tagged with
        // whether the change came from a drag.
        if (scene.mView.getVisibility() == View.VISIBLE) {
            VideoPublishEditModel model = scene.publishEditModel;
            boolean isSwipe = scene.isScrolling;
            PhotoSwipeReporter.reportSwipe(model, isSwipe, pos, "video_post_page", "preview_feed");
        }
    }

}

/*
 * Reacts to view layout changes for seven kinds of target under one View.OnLayoutChangeListener,
 * and onLayoutChange switches on kind to a static handler that casts target. Kinds 0 and 3 remove
 * this listener on their first call and act only once: kind 0 sizes a bottom sheet and kind 3
 * refreshes overlapping video cell items. Kinds 1, 2, 4, 5 and 6 stay registered and fire on every
 * layout pass. They publish a Recompute event, post a record task, notify only on height changes,
 * post an animation runnable, and keep an auto-scroll anchor in place before scheduling the next
 * update.
 */
package app.ui;

import app.lambda.AnimationRunnable;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.detail.arch.videos.CollisionResolver;
import com.ss.android.ugc.aweme.detail.prefab.videos.DetailVideoCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;

import java.util.ArrayList;

// One listener class for several targets; kind selects which handler runs.
public class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public Object target;

    /**
     * Kind 0, one-shot. The laid-out height is clamped between a floor of 116 dp, as converted by
     * the two helpers, and 73% of screen height. The floor is applied first and the cap second, so
     * the cap wins if the floor exceeds it. Example: on a 2000 px screen the cap is 1460; with a
     * 300 px floor, 200 becomes 300, 900 stays 900 and 1800 becomes 1460.
     */
    public final static void onBottomSheetLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        view.removeOnLayoutChangeListener($this);
        final int visibleDetentHeight = DimensionUtils.toPx(DpConverter.dpToPx(116));
        // For kind 0, target must be a Context; the float product is truncated toward zero by the
        // int cast.
        final int maxVisibleHeight = ((int) (ScreenUtils.getScreenHeight(((Context) $this.target)) * 0.73F));
        final int measuredHeight = view.getHeight();
        final int height = measuredHeight < visibleDetentHeight ? visibleDetentHeight : measuredHeight;
        final int sheetHeight = height <= maxVisibleHeight ? height : maxVisibleHeight;
        view.getLayoutParams().height = sheetHeight;
        view.requestLayout();
        BottomSheetBehavior.from(view).setFitToContents(true);
    }

    /**
     * Kind 1. On every layout callback it publishes a new Recompute built around the shared
     * AltDefaultKeyProvider instance, whether or not the bounds actually changed.
     */
    public final static void onRecomputeLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final AltDefaultKeyProvider altDefaultKeyProvider = AltDefaultKeyProvider.INSTANCE;
        Recompute recompute = new Recompute(altDefaultKeyProvider);
        ((EventPublisher) $this.target).eventBus.publish(recompute);
    }

    /**
     * Kind 2. Posts a record task tagged "onLayoutChange" on every callback.
     */
    public final static void onAnswerLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        ((TakoAnswerBaseAssem) $this.target).postRecordTask("onLayoutChange");
    }

    /**
     * Kind 3, one-shot. It removes itself first, then compares each visible later item with every
     * earlier one, so the work grows with the square of the item count. With fewer than two items,
     * nothing is compared.
     */
    public final static void onCollisionLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        view.removeOnLayoutChangeListener($this);
        CollisionResolver resolver = (CollisionResolver) ((DetailVideoCell) $this.target).collisionResolverLazy.getValue();
        if (((ArrayList) resolver.items).size() >= 2) {
            // Refresh every earlier visible item whose rect overlaps a later visible item.
            for (int i = ((ArrayList) resolver.items).size() - 1; -1 < i; i--) {
                final VideoCellItem item = ((VideoCellItem) ListProtector.get(resolver.items, i));
                if (item.isVisible()) {
                    for (int j = i - 1; -1 < j; j--) {
                        VideoCellItem beforeItem = ((VideoCellItem) ListProtector.get(resolver.items, j));
                        VideoCellItem afterItem = item;
                        Rect afterRect = afterItem.getVisibleRect();
                        Rect beforeRect = beforeItem.getVisibleRect();
                        // An earlier item that is invisible, or a pair where either visible rect
                        // is null, is skipped without a refresh.
                        if (beforeItem.isVisible() && beforeRect != null && afterRect != null) {
                            // Rects count as disjoint only when a strict gap separates them, so
                            // shared edges count as overlap; for example, before.right 100 and
                            // after.left 100 refreshes the earlier item. An earlier item
                            // overlapping several later ones is refreshed once per overlap.
                            if (beforeRect.right < afterRect.left || beforeRect.left > afterRect.right || (beforeRect.bottom < afterRect.top) || beforeRect.top > afterRect.bottom) {
                                continue;
                            }
                            beforeItem.refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 4. Only the heights are compared: a move or width change with unchanged height, such as
     * top 0 to 10 and bottom 200 to 210, does not notify.
     */
    public final static void onHeightLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        if ((bottom - top) != (oldBottom - oldTop)) {
            ((HeightChangeNotifier) $this.target).notifyChanged();
        }
    }

    /**
     * Kind 5. Posts an AnimationRunnable built with the controller and 139 to run on the next
     * animation frame of the controller's own view, not the view whose layout changed. A null view
     * skips the post.
     */
    public final static void onPostAnimationLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final FrameAnimationController controller = (FrameAnimationController) $this.target;
        final View animatedView = controller.view;
        if (animatedView != null) {
            (animatedView).postOnAnimation((new AnimationRunnable(controller, 139)));
        }
    }

    /**
     * Kind 6. anchorPosition holds the bottom pixel of the item anchorOffset places before the
     * last one, and -1 means none is recorded. If that bottom moved down since the previous pass,
     * the list scrolls by the difference. Example: itemCount 10 and anchorOffset 2 pick position
     * 7, and a bottom going from 500 to 560 scrolls by 60. A move up only records the new bottom.
     */
    public final static void onAutoScrollLayoutChange(final LayoutChangeHandler $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final AutoScrollController controller = (AutoScrollController) $this.target;
        RecyclerView recyclerView = controller.recyclerView;
        if (recyclerView != null) {
            layoutManager:
            {
                RecyclerView.LayoutManager layoutManager = (recyclerView).getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (layoutManager != null) {
                        RecyclerAdapter recyclerAdapter = (recyclerView).getAdapter();
                        // Nothing is measured when there is no adapter or autoScroll is off, and
                        // the stored anchor is left as it was.
                        if (recyclerAdapter != null && controller.autoScroll) {
                            int itemCount = (recyclerAdapter).getItemCount();
                            // When the list is too short to hold the anchor, the stored bottom is
                            // reset to -1, so the next measurement starts fresh instead of diffing
                            // against a different item.
                            if (itemCount <= controller.anchorOffset) {
                                controller.anchorPosition = -1;
                                // Leaving the labeled block still falls through to
                                // scheduleUpdate(50L) below, which runs on every call of this
                                // handler, including when recyclerView is null.
                                break layoutManager;
                            }
                            // Keep the anchored item's bottom edge in place when it moves down.
                            int position = (itemCount - 1) - controller.anchorOffset;
                            View view1 = layoutManager.findViewByPosition((position < 0 ? 0 : position));
                            if (view1 != null) {
                                int curr = (view1).getBottom();
                                int last = controller.anchorPosition;
                                if (last != -1) {
                                    int diff = curr - last;
                                    if (diff > 0) {
                                        (recyclerView).scrollBy(0, diff);
                                    }
                                }
                                controller.anchorPosition = curr;
                            }
                        }
                    }
                }
            }
        }
        ((AutoScrollController) $this.target).scheduleUpdate(50L);
    }

    public LayoutChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                onBottomSheetLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                onRecomputeLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 2:
                onAnswerLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 3:
                onCollisionLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 4:
                onHeightLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 5:
                onPostAnimationLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 6:
                onAutoScrollLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}

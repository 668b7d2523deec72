/*
 * One global-layout listener class serves seven screens. The constructor stores a target object
 * and an integer kind, and onGlobalLayout switches on kind to a static handler that casts target
 * to the type that handler expects. Each handler unregisters the listener from a view's tree
 * observer, most of them at the start and the auto-post handler only at its end, so the work runs
 * once after a layout pass has measured the views. The handlers then read those measured sizes and
 * rewrite layout params, margins or scale. The kind passed in must match the runtime type of
 * target, or the handler's cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdk.userinfowidget.TryModeUserInfoWidget;
import com.ss.android.ugc.aweme.feed.adapter.FollowLiveVideoViewHolder;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class LayoutDispatchListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the handler in onGlobalLayout. Only the values 0 to 6 are handled, and any other value
     * makes each callback do nothing.
     */
    public final int kind;
    /**
     * Holds the object whose views a handler reads. Kind 2 expects an AutoPostLivingPanelDialog, 3
     * a RepostPanelFragment and 6 a LoadingCallbackHolder.
     */
    public Object target;

    public LayoutDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                handleLiveRoomUserInfo(this);
                break;
            case 1:
                handleTryModeUserInfo(this);
                break;
            case 2:
                handleAutoPostSwitchLayout(this);
                break;
            case 3:
                handleRepostPanelLayout(this);
                break;
            case 4:
                handleFollowLiveVideo(this);
                break;
            case 5:
                handleLiveSheetLayout(this);
                break;
            case 6:
                handleLoadingLayout(this);
                break;
        }
    }

    public static final void handleLiveRoomUserInfo(LayoutDispatchListener dispatcher) {
        // With no view yet, this returns while the listener is still registered, so the handler
        // runs again on the next layout pass.
        if (((LiveRoomUserInfoWidget) dispatcher.target).getView() == null) {
            return;
        }
        ((LiveRoomUserInfoWidget) dispatcher.target).getView().getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
        // Both the platform removal and ListenerUtils.unregisterObserver are called with the same
        // observer and listener, so the listener stops firing on later layout passes.
        ListenerUtils.unregisterObserver(((LiveRoomUserInfoWidget) dispatcher.target).getView().getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
        int[] location = new int[2];
        ((LiveRoomUserInfoWidget) dispatcher.target).getView().getLocationOnScreen(location);
        ((LiveRoomUserInfoWidget) dispatcher.target).getView().getHeight();
        // Without a host context, this returns after the listener is already removed, so the
        // offset step is skipped for good.
        if (ResourceUtils.getHostContext() == null) {
            return;
        }
        ResourceUtils.getStatusBarHeight();
        ResourceUtils.applyOffset(52.0f);
    }

    public static final void handleTryModeUserInfo(LayoutDispatchListener dispatcher) {
        View it = ((TryModeUserInfoWidget) dispatcher.target).getView();
        if (it == null) {
            return;
        }
        ViewTreeObserver observer = it.getViewTreeObserver();
        // Unlike the kind 0 handler, this checks the observer for null before removing the
        // listener and carries on either way.
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(dispatcher);
            ListenerUtils.unregisterObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        int[] location = new int[2];
        it.getLocationOnScreen(location);
        it.getHeight();
        if (ResourceUtils.getHostContext() != null) {
            ResourceUtils.getStatusBarHeight();
            ResourceUtils.applyOffset(52.0f);
        }
    }

    public static final void handleAutoPostSwitchLayout(LayoutDispatchListener dispatcher) {
        // Any view that is absent counts as width 0 here, as well as in the check below.
        int screenWidth = DisplayUtils.getScreenWidth();
        int autoPostTabWidth = ((AutoPostLivingPanelDialog) dispatcher.target).tabLayout != null ? ((AutoPostLivingPanelDialog) dispatcher.target).tabLayout.getWidth() : 0;
        int switchContainerWidth = ((AutoPostLivingPanelDialog) dispatcher.target).contentContainer != null ? ((AutoPostLivingPanelDialog) dispatcher.target).contentContainer.getWidth() : 0;
        Logger.logDebug("AutoPostLivingPanelDialog",
                StringBuilderCache.release(StringBuilderCache.obtain().append("changeAutoPostSwitchLayout screenWidth ").append(screenWidth)
                        .append(" autoPostTabWidth ").append(autoPostTabWidth).append(" switchContainerWidth ").append(switchContainerWidth)));
        // A zero width means a view is absent or not measured yet. Returning here also skips the
        // listener removal at the end, so the check repeats on the next layout pass.
        if (screenWidth == 0 || autoPostTabWidth == 0 || switchContainerWidth == 0) {
            return;
        }
        // Not enough room on one line: move the switch container below the tab
        if (autoPostTabWidth + switchContainerWidth + DimensionUtils.toPixels(DpConverter.toDp(16)) >= screenWidth) {
            View view = ((AutoPostLivingPanelDialog) dispatcher.target).tabLayout;
            if (view != null) {
                ViewGroup.LayoutParams it = view.getLayoutParams();
                ConstraintParams layoutParams = it instanceof ConstraintParams ? (ConstraintParams) it : null;
                ConstraintParams layoutParams2 = layoutParams;
                if (layoutParams2 != null) {
                    // When the params are not ConstraintParams, the same params object is still
                    // handed back to setLayoutParams unchanged.
                    layoutParams2.bottomToTop = R.id.b8e;
                }
                ViewHelper.prepareLayoutChange(view);
                view.setLayoutParams(layoutParams);
            }
            ViewGroup it2 = ((AutoPostLivingPanelDialog) dispatcher.target).contentContainer;
            if (it2 != null) {
                ViewGroup.LayoutParams oldLayoutParams = it2.getLayoutParams();
                ConstraintParams layoutParams3 = oldLayoutParams instanceof ConstraintParams ? (ConstraintParams) oldLayoutParams : null;
                ConstraintParams layoutParams4 = layoutParams3;
                if (layoutParams4 != null) {
                    // The top, bottom and end anchors are set to -1 and the container is
                    // re-anchored below b8f and above m9t, with an 8 dp start margin and a 4 dp
                    // top margin, which places it on its own row.
                    layoutParams4.topToTop = -1;
                    layoutParams4.bottomToBottom = -1;
                    layoutParams4.endToEnd = -1;
                    layoutParams4.startToStart = 0;
                    layoutParams4.topToBottom = R.id.b8f;
                    layoutParams4.bottomToTop = R.id.m9t;
                    layoutParams4.setMarginStart(DimensionUtils.toPixels(DpConverter.toDp(8)));
                    layoutParams4.topMargin = DimensionUtils.toPixels(DpConverter.toDp(4));
                }
                ViewUtils.applyLayoutParams(layoutParams3, it2);
            }
            FrameLayout it3 = ((AutoPostLivingPanelDialog) dispatcher.target).footerLayout;
            if (it3 != null) {
                ViewGroup.LayoutParams oldLayoutParams2 = it3.getLayoutParams();
                ConstraintParams layoutParams5 = oldLayoutParams2 instanceof ConstraintParams ? (ConstraintParams) oldLayoutParams2 : null;
                ConstraintParams layoutParams6 = layoutParams5;
                if (layoutParams6 != null) {
                    // The footer is anchored below b8e with a 20 dp gap so it follows the
                    // rearranged rows.
                    layoutParams6.topToBottom = R.id.b8e;
                    layoutParams6.topMargin = DimensionUtils.toPixels(DpConverter.toDp(20));
                }
                ViewUtils.applyFooterParams(it3, layoutParams5);
            }
        }
        // Once all widths are non-zero, the listener is removed whether or not the wrap was
        // needed, so the decision is made only once.
        View view2 = ((AutoPostLivingPanelDialog) dispatcher.target).tabLayout;
        if (view2 != null) {
            ViewTreeObserver observer = view2.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(dispatcher);
                ListenerUtils.unregisterObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    public static final void handleRepostPanelLayout(LayoutDispatchListener dispatcher) {
        // The listener is removed before any early return, so this handler runs at most once even
        // when it changes nothing.
        View view = ((RepostPanelFragment) dispatcher.target).headerView;
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(dispatcher);
                ListenerUtils.unregisterObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        Context context = ((RepostPanelFragment) dispatcher.target).getContext();
        // The panel may use up to 73% of screen height. Example: a 2000 px screen gives 1460, and
        // a 260 px header leaves 1200. Without a context the total is 0, so the available height
        // is at most 0 and the method returns.
        double htTotal = (context != null ? ScreenUtils.getScreenHeight(context) : 0) * 0.73d;
        View view2 = ((RepostPanelFragment) dispatcher.target).headerView;
        double htAvalible = htTotal - (view2 != null ? view2.getHeight() : 0);
        if (htAvalible <= 0.0d) {
            return;
        }
        LiveRepostVM liveRepostVM = ((RepostPanelFragment) dispatcher.target).viewModel;
        if (liveRepostVM != null) {
            LiveData repostersLiveData = liveRepostVM.getRepostersLiveData();
            if (repostersLiveData != null) {
                List list = (List) repostersLiveData.getValue();
                if (list != null) {
                    // An empty or missing reposter list leaves both heights as they were.
                    if (list.size() == 0) {
                        return;
                    }
                    // Each reposter row gets 76 dp. If 76 dp is 152 px, 10 reposters make the list
                    // 1520 px tall.
                    int ht1 = list.size() * DimensionUtils.toPixels(DpConverter.toDp(76));
                    View view3 = ((RepostPanelFragment) dispatcher.target).recyclerView;
                    if (view3 != null) {
                        ViewGroup.LayoutParams it = view3.getLayoutParams();
                        if (it != null) {
                            ViewGroup.LayoutParams layoutParams = it;
                            layoutParams.height = ht1;
                            CommentRecyclerView commentRecyclerView = ((RepostPanelFragment) dispatcher.target).recyclerView;
                            if (commentRecyclerView != null) {
                                ViewUtils.applyRecyclerParams(commentRecyclerView, layoutParams);
                            }
                        }
                    }
                    // The scroll view is capped at the space available. Continuing the example,
                    // min(1200, 1520) = 1200, so the list scrolls inside it, while 5 rows at 760
                    // px would show in full.
                    double h = Math.min(htAvalible, (double) ht1);
                    View view4 = ((RepostPanelFragment) dispatcher.target).scrollView;
                    if (view4 != null) {
                        ViewGroup.LayoutParams it2 = view4.getLayoutParams();
                        if (it2 != null) {
                            ViewGroup.LayoutParams layoutParams2 = it2;
                            // The cast truncates any fraction from the 0.73 factor.
                            layoutParams2.height = (int) h;
                            CountDownTipView countDownTipView = ((RepostPanelFragment) dispatcher.target).scrollView;
                            if (countDownTipView != null) {
                                ViewUtils.applyScrollParams(countDownTipView, layoutParams2);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    public static final void handleFollowLiveVideo(LayoutDispatchListener dispatcher) {
        ((FollowLiveVideoViewHolder) dispatcher.target).itemView.getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
        ListenerUtils.unregisterObserver(((FollowLiveVideoViewHolder) dispatcher.target).itemView.getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
        ViewUtils.setTopOffset(((FollowLiveVideoViewHolder) dispatcher.target).itemView, FollowLiveVideoViewHolder.calculateTopOffset(((FollowLiveVideoViewHolder) dispatcher.target).itemView));
    }

    public static final void handleLiveSheetLayout(LayoutDispatchListener dispatcher) {
        ((LiveSheetHolder) dispatcher.target).anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
        ListenerUtils.unregisterObserver(((LiveSheetHolder) dispatcher.target).anchorView.getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
        // This reads measured heights, so it relies on the anchor view and its mut child having
        // been measured in this pass. The minimum top offset starts at 24 dp.
        View video_container = ((LiveSheetHolder) dispatcher.target).anchorView.findViewById(R.id.mut);
        LiveSheetHolder holder = (LiveSheetHolder) dispatcher.target;
        int topOffset = DimensionUtils.toPixels(DpConverter.toDp(24));
        int containerHeight = video_container.getMeasuredHeight();
        int totalHeight = holder.anchorView.getMeasuredHeight();
        boolean flag = LayoutConfig.enabled;
        // Usable height is the anchor height minus the 52 dp bottom bar, which is subtracted only
        // while the bar is not hidden, minus a 44 dp toolbar.
        int availableHeight = totalHeight - (!TabBarConfig.INSTANCE.bottomBarHidden ? DimensionUtils.toPixels(DpConverter.toDp(52)) : 0)
                - DimensionUtils.toPixels(DpConverter.toDp(44));
        Context context = video_container.getContext();
        // The free space left after the status bar, or 30 dp when there is no context, and the
        // container is divided by 2.3. Example: (1800 − 80 − 1000) / 2.3 ≈ 313 px.
        int offset = (int) ((availableHeight - (context != null ? ScreenUtils.getStatusBarHeight(context) : DimensionUtils.toPixels(DpConverter.toDp(30)))
                - containerHeight) / 2.3F);
        if (offset < topOffset) {
            // Too little space: shrink the lower group to keep the minimum offset
            ViewGroup group = (ViewGroup) holder.anchorView.findViewById(R.id.etk);
            ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
            // The group shrinks by the shortfall times 2.3, which is the height that would have
            // produced the 24 dp minimum. Example: offset 30 and minimum 48 give 18 × 2.3 = 41.4
            // px less, truncated after subtraction.
            layoutParams.height = (int) (layoutParams.height - (topOffset - offset) * 2.3F);
            ViewUtils.applyLayoutParams(layoutParams, group);
        } else {
            topOffset = offset;
        }
        int toolbarHeight = DimensionUtils.toPixels(DpConverter.toDp(44));
        Context context1 = video_container.getContext();
        // Only the top margin is given, as toolbar plus status bar (30 dp fallback) plus the
        // chosen offset. The other sides are passed as null.
        MarginUtils.updateMargins(video_container, null,
                toolbarHeight + (context1 != null ? ScreenUtils.getStatusBarHeight(context1) : DimensionUtils.toPixels(DpConverter.toDp(30))) + topOffset,
                null, null, false, 29);
    }

    public static final void handleLoadingLayout(LayoutDispatchListener dispatcher) {
        ((LoadingCallbackHolder) dispatcher.target).rootView.getViewTreeObserver().removeOnGlobalLayoutListener(dispatcher);
        ListenerUtils.unregisterObserver(((LoadingCallbackHolder) dispatcher.target).rootView.getViewTreeObserver(), dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
        // The listener is already removed, so if either measured height below is 0 the layout is
        // left as is and never retried.
        View view = ((LoadingCallbackHolder) dispatcher.target).rootView.findViewById(R.id.mup);
        LoadingCallbackHolder holder = (LoadingCallbackHolder) dispatcher.target;
        int viewHeight = view.getMeasuredHeight();
        int otherHeight = holder.rootView.findViewById(R.id.hns).getMeasuredHeight();
        if (viewHeight > 0 && otherHeight > 0) {
            int totalHeight = holder.rootView.getMeasuredHeight();
            boolean flag = LayoutConfig.enabled;
            int availableHeight = totalHeight - (!TabBarConfig.INSTANCE.bottomBarHidden ? DimensionUtils.toPixels(DpConverter.toDp(52)) : 0)
                    - DimensionUtils.toPixels(DpConverter.toDp(44));
            Context context = view.getContext();
            // The remaining space is halved to get the offset above and below the content, and the
            // minimum is 32 dp.
            int offset = (int) ((availableHeight - (context != null ? ScreenUtils.getStatusBarHeight(context) : DimensionUtils.toPixels(DpConverter.toDp(30)))
                    - viewHeight - otherHeight) / 2.0F);
            if (offset < DimensionUtils.toPixels(DpConverter.toDp(32))) {
                // Too little space: scale the group down and keep its top edge in place
                float overflow = (DimensionUtils.toPixels(DpConverter.toDp(32)) - offset) * 2.0F;
                DimensionUtils.toPixels(DpConverter.toDp(32));
                ViewGroup group = (ViewGroup) holder.rootView.findViewById(R.id.w2m);
                // This guards the division below against a group that has not been measured.
                if (group.getMeasuredHeight() <= 0) {
                    return;
                }
                // Example: a 1000 px group with 200 px overflow gets scale 0.8. With a centred
                // pivot, scaling pulls the top edge down by 100 px, and the translation of −1000 ×
                // 0.2 / 2 = −100 lifts it back.
                float scale = (group.getMeasuredHeight() - overflow) / group.getMeasuredHeight();
                ViewUtils.applyScaleX(group, scale);
                ViewUtils.applyScaleY(group, scale);
                ViewUtils.applyTranslationY(group, -group.getMeasuredHeight() * (1 - scale) / 2);
            }
            int toolbarHeight = DimensionUtils.toPixels(DpConverter.toDp(44));
            Context context1 = view.getContext();
            // Unlike the live sheet handler, the top margin here is only toolbar plus status bar,
            // with no computed offset added.
            MarginUtils.updateMargins(view, null,
                    toolbarHeight + (context1 != null ? ScreenUtils.getStatusBarHeight(context1) : DimensionUtils.toPixels(DpConverter.toDp(30))),
                    null, null, false, 29);
        }
    }
}

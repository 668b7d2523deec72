/*
 * Renders the bottom-of-list footer from a LoadMoreItem7 whose loadState picks the view to show: 0
 * shows the empty view, 1 a loading indicator, 2 either a retry view or a tappable message, and 3
 * a plain message. bindData stores the item, logs its state and sets every child to GONE before
 * showing the chosen one, so a reused holder does not display views left from an earlier state.
 * resumeTracking and stopTracking act only in state 1, toggling the indicator and static fields
 * shared on CoroutineScopeHolder3. Child views are looked up once, in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import X._0En2;
import app.ecommerce.clicks.ClickDispatchListener2;

/**
 * 加载更多页脚 ViewHolder
 */
public final class LoadMoreFooterViewHolder extends CardController {

    public final View rootView;
    public final StatusView loadingView;
    public final View retryView;
    public final View emptyView;
    public final TuxTextView messageView;
    public final _0En2 actionButton;
    /**
     * Last bound item, set by bindData and read by both tracking methods, so those methods need a
     * prior bind.
     */
    public LoadMoreItem7 footerData;
    /**
     * Assigned from outside, as LoadMoreBindListener does, rather than in bindData.
     */
    public LoadMoreFunction2 loadMoreCallback;

    @Override
    public final void resumeTracking() {
        LoadMoreItem7 vo = this.footerData;
        if (vo == null) {
            vo = null;
        }

        StatusView indicatorView;
        int viewState = vo.loadState;
        if (viewState != 1) {
            return;
        }

        indicatorView = this.loadingView;
        ViewUtils2.setVisibility(indicatorView, View.VISIBLE);
        indicatorView.showLoading();
        // These fields are static, so all footer holders share them; the timestamp records the
        // moment of this call.
        CoroutineScopeHolder3.debugEnabled = true;
        CoroutineScopeHolder3.lastUpdateMillis = System.currentTimeMillis();

    }

    @Override
    public final void stopTracking() {
        LoadMoreItem7 vo = this.footerData;
        if (vo == null) {
            vo = null;
        }

        StatusView indicatorView;
        int viewState = vo.loadState;
        if (viewState != 1) {
            return;
        }

        indicatorView = this.loadingView;
        ViewUtils2.setVisibility(indicatorView, View.GONE);
        // Clears the shared flag and timestamp that resumeTracking set.
        CoroutineScopeHolder3.debugEnabled = false;
        CoroutineScopeHolder3.lastUpdateMillis = 0L;
    }

    @Override
    public final void bindData(LynxItemVo vo) {
        final LoadMoreItem7 bound = (LoadMoreItem7) vo;
        this.footerData = bound;

        String msg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("bindData ECLoadMoreFooterVO = ")
                        .append(bound.loadState)
        );

        PerfLogger.instance.getClass();
        PerfLogger.logPerf("ECLoadMoreFooterViewHolder", msg);

        // 隐藏所有子视图
        ViewUtils2.setVisibility(this.loadingView, View.GONE);
        ViewUtils2.updateVisibility(View.GONE, retryView);
        ViewUtils2.updateVisibility(View.GONE, emptyView);
        ViewUtils2.applyVisibility(messageView, View.GONE);

        int viewState;
        if ((viewState = bound.loadState) == 0) {
            // 状态 0：显示空视图
            ViewUtils2.updateVisibility(View.VISIBLE, this.emptyView);
            return;
        }

        // A loadState outside 0 to 3 matches no case and leaves every child hidden.
        switch (viewState) {
            case 1:
                // 状态 1：显示加载指示器
                StatusView indicatorView = this.loadingView;
                ViewUtils2.setVisibility(indicatorView, View.VISIBLE);
                indicatorView.showLoading();
                break;
            case 2: {
                // 状态 2：首个 tab 只有一项时显示重试视图，否则显示可点击的提示文案
                PageDetails firstTab = bound.pageInfo.tabData.firstTab;
                boolean hideError = false;
                // For example, a first tab holding exactly one item shows the retry view, while a
                // null first tab or one with two items falls through to the message.
                if (firstTab != null && firstTab.items.size() == 1) {
                    hideError = true;
                }

                if (hideError) {
                    ViewUtils2.updateVisibility(View.VISIBLE, this.retryView);
                    _0En2 button = this.actionButton;
                    // The numeric argument tells this button click (30) apart from the message
                    // click (31) below.
                    ClickDispatchListener2 clicker2 = new ClickDispatchListener2(this, 30);
                    ViewUtils2.bindClick(clicker2, button);
                    break;
                }

                ViewUtils2.applyVisibility(this.messageView, View.VISIBLE);
                this.messageView.setText(this.context.getResources().getString(R.string.sfu));
                TuxTextView view = this.messageView;
                ClickDispatchListener2 clicker = new ClickDispatchListener2(this, 31);
                ViewUtils2.bindClick(clicker, view);
                break;
            }
            case 3:
                // 状态 3：显示提示文案
                ViewUtils2.applyVisibility(this.messageView, View.VISIBLE);
                this.messageView.setText(this.context.getResources().getString(R.string.a0v));
                break;
        }
    }

    /**
     * Each child is looked up by id once; the casts require a StatusView, a TuxTextView and an
     * _0En2 at those ids in the layout.
     */
    public LoadMoreFooterViewHolder(@NonNull View view, @NonNull ContainerController containerController) {
        super(view, containerController);

        this.rootView = view;
        this.loadingView = (StatusView) view.findViewById(R.id.n40);
        this.retryView = view.findViewById(R.id.gy2);
        this.emptyView = view.findViewById(R.id.usl);
        this.messageView = (TuxTextView) view.findViewById(R.id.vea);
        this.actionButton = (_0En2) view.findViewById(R.id.gwt);
    }
}

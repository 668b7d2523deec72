/*
 * Builds and drives a full-width panel pinned to the top of a FrameLayout, with a close icon and
 * an optional "n/total" page indicator. inflateInto must run first, because it creates panelView
 * and finds the indicator; every other method returns early while panelView is null. After that,
 * onShow makes the panel visible and decides whether the indicator shows from the page count.
 * onPageSelected updates the indicator text, setAlpha fades the panel and removeFromParent
 * detaches it. The indicator stays hidden whenever config.showIndicator is false.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomPanelController implements PanelController6 {
    public View panelView;
    public PageIndicatorView2 indicatorView;
    /**
     * Read only inside inflateInto, so it must be set before that call to change the background.
     */
    public Integer backgroundResId;
    public final IndicatorOptions config;

    public BottomPanelController() {
        this(new IndicatorOptions(0));
    }

    public BottomPanelController(IndicatorOptions config) {
        this.config = config;
    }

    @Override
    public final void removeFromParent() {
        if (panelView == null) return;

        ViewGroup parent = (ViewGroup) panelView.getParent();
        ViewUtils5.removeChildFromParent(panelView, parent);
    }

    @Override
    public final void inflateInto(final FrameLayout parent, final PanelCallback2 listener) {
        LayoutInflater layoutInflater = ViewUtils5.layoutInflaterFrom(parent.getContext());
        // Inflated without a root, so its layout params come from the addView call further down.
        panelView = ViewUtils5.inflateLayout(R.layout.akr, layoutInflater, null);

        if (panelView != null) {
            TuxIconView closePanelView = (TuxIconView) panelView.findViewById(R.id.r0t);
            if (closePanelView != null) {
                // A null iconRes keeps the icon that the layout defines.
                Integer iconRes = config.iconRes;
                if (iconRes != null) {
                    closePanelView.setIconRes(iconRes);
                }
                // The listener is built around the callback passed to this call.
                ViewUtils5.setClickListener(closePanelView, new ACListenerS124S0100000_5(listener, 98));
            }
        }

        if (backgroundResId != null) {
            int resId = backgroundResId;

            if (panelView != null) {
                panelView.setBackground(parent.getContext().getDrawable(resId));
            }
        }

        // Looked up once here and reused by onShow and onPageSelected.
        indicatorView = panelView != null ? (PageIndicatorView2) panelView.findViewById(R.id.r2s) : null;

        if (!config.showIndicator && indicatorView != null) {
            PageIndicatorView2 pageIndicatorView2 = indicatorView;
            int lastState = pageIndicatorView2.getVisibility();
            pageIndicatorView2.setVisibility(View.GONE);
            VisibilityAnimator.onVisibilityChanged(lastState, View.GONE, pageIndicatorView2);
        }

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;

        parent.addView(panelView, layoutParams);

        View view = this.panelView;
        if (view != null) {
            // Top padding equal to ScreenUtils4.statusBarHeight pushes the panel content below the
            // status bar, while the background still reaches the top edge.
            view.setPadding(0, ScreenUtils4.statusBarHeight(parent.getContext()), 0, 0);
        }
    }

    @Override
    public final void onShow(int realSize) {
        if (panelView == null) return;
        //显示外部面板
        ViewUtils5.setViewVisibility(View.VISIBLE, panelView);

        if (!config.showIndicator) {
            //不展示角标
            if (indicatorView != null) {
                PageIndicatorView2 pageIndicatorView2 = indicatorView;
                int lastState = pageIndicatorView2.getVisibility();
                pageIndicatorView2.setVisibility(View.GONE);
                VisibilityAnimator.onVisibilityChanged(lastState, View.GONE, pageIndicatorView2);
            }
            return;
        }

        //开启了配置展示角标
        if (indicatorView != null) indicatorView.setRealSize(realSize);

        // setRealSize above ignores counts of zero or less, and onShow writes no text itself. A
        // single page gets no indicator. For example, realSize 4 shows it, and a later
        // onPageSelected(0) writes "1/4".
        if (realSize <= 1) {//隐藏角标
            if (indicatorView != null) {
                PageIndicatorView2 indicatorView2 = indicatorView;
                int lastState = indicatorView2.getVisibility();
                indicatorView2.setVisibility(View.GONE);
                VisibilityAnimator.onVisibilityChanged(lastState, View.GONE, indicatorView2);
            }
        } else {//展示角标
            if (indicatorView != null) {
                PageIndicatorView2 indicatorView2 = indicatorView;
                int lastState = indicatorView2.getVisibility();
                indicatorView2.setVisibility(View.VISIBLE);
                VisibilityAnimator.onVisibilityChanged(lastState, View.VISIBLE, indicatorView2);
            }
        }
    }

    /**
     * The indicator text stays unchanged until onShow has passed a positive page count.
     */
    @Override
    public final void onPageSelected(int position) {
        //View未展示 不更新角标
        if (panelView == null) return;

        //角标操作
        if (indicatorView != null) indicatorView.updatePageText(position);
    }

    @Override
    public final void setAlpha(float alpha) {
        if (panelView == null) return;
        ViewUtils5.setViewAlpha(panelView, alpha);
    }
}

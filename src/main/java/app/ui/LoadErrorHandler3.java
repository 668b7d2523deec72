/*
 * Reacts to a kit load failure by marking the teleprompter as not loaded, hiding the held view and
 * showing a toast anchored to it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 设置加载失败回调实现类，
 * <p/>
 * 加载失败时隐藏视图并弹出提示。
 */
public final class LoadErrorHandler3 extends KitLinkedNode {
    public final TeleprompterRecorderPresenter presenter;
    public final ValueBox<SparkView> viewRef;

    public LoadErrorHandler3(TeleprompterRecorderPresenter presenter, ValueBox<SparkView> valueBox) {
        super();
        this.presenter = presenter;
        this.viewRef = valueBox;
    }

    @Override
    public final void onLoadError(KitView kitView, String str) {
        // The flag is cleared even when no view is held.
        this.presenter.teleprompterLoaded = false;
        SparkView sparkView = viewRef.element;
        if (sparkView != null) {
            // 8 is View.GONE, so the view stops taking layout space.
            ViewUtils5.setVisibility(sparkView, 8);
        }
        // The box is read again, so if it holds no view no toast is shown.
        View requirePlayerPanel = viewRef.element;
        if (requirePlayerPanel != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(requirePlayerPanel);
            toastBuilder.setMessageRes(R.string.g1q);
            toastBuilder.show();
        }
    }

}

package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

/**
 * Shows texts from the container in the top bar; the back view is visible
 * only when the spark container can go back.
 */
public final class ArticleLinkTextBinder implements KitLogger {
    public final TuxTextView titleView;
    public final View backView;
    public final SparkThirdContainerView sparkContainer;
    public final TuxTextView infoView;

    public ArticleLinkTextBinder(TuxTextView titleView, View backView, SparkThirdContainerView sparkContainer, TuxTextView infoView) {
        this.titleView = titleView;
        this.backView = backView;
        this.sparkContainer = sparkContainer;
        this.infoView = infoView;
    }

    @Override
    public final void logInfo(String message) {
        // Info messages go to the info view; the title view is left alone.
        this.infoView.setText(message);
    }

    @Override
    public final void logWarn(String message) {
        this.titleView.setText(message);
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden back view still keeps its
        // space.
        ViewUtils5.setVisibility(this.sparkContainer.canGoBack() ? 0 : 4, this.backView);
    }

    @Override
    public final void logDebug(String message, boolean secure) {
    }
}

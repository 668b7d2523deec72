/*
 * Presenter backed by a nullable widget. The constructor asks the widget to provide its data
 * channel, and hideViews hides its loading button and its rematch countdown.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchWidgetPresenterImpl implements MatchWidgetPresenter {
    public final MatchBaseWidget widget;

    public MatchWidgetPresenterImpl(MatchBaseWidget matchBaseWidget) {
        this.widget = matchBaseWidget;
        // A null widget is accepted, and every later use checks for it.
        if (matchBaseWidget != null) {
            matchBaseWidget.provideDataChannel();
        }
    }

    @Override
    public final void hideViews() {
        Widget baseWidget = this.widget;
        // Views are looked up only once the widget has a view, so a call made before that does
        // nothing.
        if (baseWidget != null && baseWidget.getView() != null) {
            LiveWidget baseWidget2 = this.widget;
            LoadingIconButton loadingIconButton = baseWidget2 != null ? (LoadingIconButton) baseWidget2.findViewById(R.id.cc0) : null;
            LiveWidget baseWidget3 = this.widget;
            RematchCountdownView rematchCountdownView = baseWidget3 != null ? (RematchCountdownView) baseWidget3.findViewById(R.id.cby) : null;
            if (loadingIconButton != null) {
                ViewUtils5.setVisibility(loadingIconButton, 8);
            }
            if (rematchCountdownView != null) {
                // 8 is Android's View.GONE, so both views stop taking layout space.
                ViewUtils5.setViewVisibility(rematchCountdownView, 8);
                rematchCountdownView.resetCountdown();
            }
        }
    }
}

/*
 * Adapts an AdMaskPresenter to AwemeMaskSource. The mask view and the Aweme are read from the
 * presenter on every call, and handlers route mask events to its handleEventFromMaskComponent.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdMaskComponentProxy implements AwemeMaskSource {
    public final AdMaskPresenter presenter;

    public AdMaskComponentProxy(AdMaskPresenter adMaskPresenter) {
        this.presenter = adMaskPresenter;
    }

    @Override // app.ui.MaskEventSource
    public final Function1<MaskEvent, Unit> createHandler() {
        // A new function object is built on each call, and each one is bound to this same
        // presenter.
        return new MaskEventHandlerFunction(presenter);
    }

    @Override // app.ui.MaskEventSource
    public final View getMaskView() {
        return presenter.getMaskView();
    }

    @Override // app.ui.AwemeMaskSource
    public final Aweme getAweme() {
        return presenter.getAweme();
    }
}

/*
 * Click handler that posts a request on the event bus to open the sub-only live preview page,
 * carrying the presenter's preview source and a data bundle made of the subscription info response
 * and the open action, then calls the dismisser.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewPageOpenClickListener implements View.OnClickListener {

    public final PreviewPresenter2 presenter;
    public final GetSubInfoResponse response;
    public final Function0<Unit> openAction;
    public final Dismisser dismisser;

    public PreviewPageOpenClickListener(PreviewPresenter2 presenter, GetSubInfoResponse response, LazyPresenterAction openAction, Dismisser dismisser) {
        this.presenter = presenter;
        this.response = response;
        this.openAction = openAction;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View view) {
        PreviewPresenter2 presenter2 = presenter;
        GetSubInfoResponse response = this.response;
        Function0 openAction = this.openAction;
        EventBus10 eventBus = EventBus10.getInstance();
        EventRequest2 eventRequest = new EventRequest2(PageType15.SUB_ONLY_LIVE_PREVIEW_PAGE, ActionType4.OPEN, presenter2.previewSource, new SubOnlyLivePreviewSettingFragmentData(response, openAction), null, null, null, 240);
        eventBus.post(eventRequest);
        Dismisser dismisser = this.dismisser;
        // Dismiss runs only after post returns; an exception thrown from post would skip it.
        dismisser.dismiss();
    }
}

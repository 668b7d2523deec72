/*
 * Routes popup outcomes to a TakoChatRootFragment. On success or failure it invokes and then
 * clears the fragment's back-press handlers before calling finish. A failure also reports its
 * reason. Popup actions become reported events, and dismissal logs a popup widget-show event from
 * the stored enter params.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Popup result callback for TakoChatRootFragment.
 *
 * <p>Differs from ChatActivityCallback: uses fragment.reportPopupEvent and
 * reads entry params from fragment.enterParams.
 */
public final class ChatRootFragmentCallback implements ResultCallback94 {

    public final TakoChatRootFragment fragment;

    public ChatRootFragmentCallback(TakoChatRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Iterator<Function0<Boolean>> it = fragment.backPressHandlers.iterator();
        while (it.hasNext()) {
            // Handlers run in list order, and their Boolean results are ignored.
            it.next().invoke();
        }
        // Clearing after the loop means a repeated success or failure call finds an empty list and
        // runs no handlers.
        fragment.backPressHandlers.clear();
        fragment.finish();
    }

    @Override
    public void onPopupAction(String action) {
        fragment.reportPopupEvent(action);
    }

    @Override
    public void onFailure(String reason) {
        Iterator<Function0<Boolean>> it = fragment.backPressHandlers.iterator();
        while (it.hasNext()) {
            it.next().invoke();
        }
        fragment.backPressHandlers.clear();
        // The reason is reported after the handlers run and before finish, so the report is sent
        // before the fragment finishes.
        fragment.reportPopupEvent(reason);
        fragment.finish();
    }

    @Override
    public void onDismiss() {
        TakoEnterParams params = fragment.enterParams;
        // A null enterParams skips the widget-show report completely.
        if (params != null) {
            EventReporter10.reportWidgetShow(
                    EventReporter10.INSTANCE,
                    params.getProcessId(),
                    params.getEnterFrom(),
                    params.getEnterMethod(),
                    "popup");
        }
    }
}

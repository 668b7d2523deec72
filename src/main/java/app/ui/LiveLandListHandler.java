/*
 * Receives handler messages for a list load and passes list payloads, after MapUtils7.convertList,
 * to a FinishWidgetCallback. Codes 21 and 22 carry list results. An ApiServerException payload on
 * any other code has its prompt shown as a toast. Failures during conversion or in the callback
 * are logged and not rethrown.
 */
package app.ui;

import android.os.Message;

import com.bytedance.android.livesdkapi.depend.handler.WeakHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

public final class LiveLandListHandler implements DetectViewCallback {
    public final FinishWidgetCallback callback;
    public final WeakHandler handler;

    public LiveLandListHandler(FinishWidgetCallback callback) {
        this.callback = callback;
        this.handler = new WeakHandler(this);
    }

    @Override
    public final void handleMsg(Message message) {
        if (message == null) {
            return;
        }

        int what = message.what;
        // Exception payloads are checked first, and for codes 21 and 22 they are dropped without a
        // toast.
        if (HandlerHook.getMessageObj(message.obj) instanceof Exception) {
            if (what != 21 && what != 22 && HandlerHook.getMessageObj(message.obj) instanceof ApiServerException) {
                ToastUtils.showToast(((ApiServerException)HandlerHook.getMessageObj(message.obj)).getPrompt());
            }

        } else if (22 == what || 21 == what) {
            if (HandlerHook.getMessageObj(message.obj) instanceof List) {
                try {
                    Object messageObj = HandlerHook.getMessageObj(message.obj);
                    List list;
                    if (messageObj instanceof List) {
                        list = (List)messageObj;
                    } else {
                        list = null;
                    }

                    // A null callback or a non-list payload ends here without calling onLoaded.
                    if (this.callback != null && list != null) {
                        this.callback.onLoaded(MapUtils7.convertList(list));
                        return;
                    }
                } catch (Throwable e) {
                    // A Throwable from convertList or onLoaded is logged under the presenter tag
                    // and swallowed.
                    Logger.error("LiveLandNoMorePresenter", e);
                    return;
                }

            }

        } else if (what == 12) {
            HandlerHook.getMessageObj(message.obj);
        }
    }
}

/*
 * A Runnable for a bid popup card button. It dismisses the popup through the callback with false,
 * then shows a toast on the card with either the given message or a default string resource. run
 * wraps this in trace markers and error reporting.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupButtonTask implements Runnable {
    public final Function1<Boolean, Unit> dismissCallback;
    public final String toastMessage;
    public final BidCardBase cardView;

    public PopupButtonTask(Function1<? super Boolean, Unit> function1, String str, BidCardBase bidCardBase) {
        this.dismissCallback = (Function1<Boolean, Unit>) function1;
        this.toastMessage = str;
        this.cardView = bidCardBase;
    }

    public final void handleClick() {
        // Dismissal happens before the toast, whether or not a message is present.
        this.dismissCallback.invoke(Boolean.FALSE);
        if (StringParser.isNotEmpty(this.toastMessage)) {
            ToastBuilder toastBuilder = new ToastBuilder(this.cardView);
            toastBuilder.setMessage(this.toastMessage);
            toastBuilder.show();
            return;
        }
        ToastBuilder toastBuilder = new ToastBuilder(this.cardView);
        // The default resource text is used when toastMessage is empty.
        toastBuilder.setMessageRes(R.string.hws);
        toastBuilder.show();
    }

    @Override
    public final void run() {
        TraceLogger.begin("UsBidPopCardBaseView@fbef.handleButtonClickCommon$3$1");
        try {
            handleClick();
        } catch (Throwable th) {
            // An error is swallowed only when the reporter returns true; otherwise it propagates
            // out of run.
            if (!ExceptionReporter.report(th)) {
                throw th;
            }
        }
        TraceLogger.end("UsBidPopCardBaseView@fbef.handleButtonClickCommon$3$1");
    }
}

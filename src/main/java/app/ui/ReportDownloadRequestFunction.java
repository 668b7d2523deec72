/*
 * Wraps a MediaDownloadReporter in a no-argument function that, when invoked, launches a
 * background task reporting a download request if forward download is enabled, and returns Unit
 * either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportDownloadRequestFunction extends FunctionReferenceBase implements Function0 {

    public ReportDownloadRequestFunction(MediaDownloadReporter receiver) {
        // Passes the receiver, the class, and the method's name and signature to
        // FunctionReferenceBase.
        super(0, receiver, MediaDownloadReporter.class, "reportIMMediaDownloadRequest", "reportIMMediaDownloadRequest()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver stored by the base is cast back to the reporter type.
        MediaDownloadReporter receiver = (MediaDownloadReporter) this.receiver;
        receiver.getClass();
        // When the gate is off nothing is launched, but the call still returns Unit.
        if (ForwardDownloadGate.isForwardDownloadEnabled()) {
            // Launches the task with the receiver on the background dispatcher in the empty scope.
            CoLaunch.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.BACKGROUND, null, new ReportDownloadRequestTask(receiver, null), 2);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin suspend lambda that reports a click on a popup. It logs the popup name, the dismissed
 * flag and the formatted stack. It then forwards the name, the flag, the button text and the
 * monitor to PopupMonitorReporter.reportClicked with source POPUP. create rebuilds the lambda with
 * the same five captured values for each run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

/**
 * 弹窗被点击时，上报
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onPopupClicked$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PopupClickedCoroutine extends SuspendLambda implements Function2 {
        public final String $buttonText;
        // Passed unchanged to both the log line and reportClicked.
        public final boolean $isDismissed;
        public final PopupMonitor $monitor;
        public final String $popupName;
        // Formatted only for the log line; the report does not receive it.
        public final PopupStackException $stack;

        public PopupClickedCoroutine(String str, boolean z, PopupStackException popupStackException, String str2, PopupMonitor popupMonitor, Continuation<? super PopupClickedCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$popupName = str;
            this.$isDismissed = z;
            this.$stack = popupStackException;
            this.$buttonText = str2;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PopupClickedCoroutine(this.$popupName, this.$isDismissed, this.$stack, this.$buttonText, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onPopupClicked$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // For popupName "rate_us" and isDismissed true, the line starts
            // "--onPopupClicked():rate_us-true, stack: " followed by a newline and the stack text.
            StringBuilderPool.release(StringBuilderPool.obtain().append("--onPopupClicked():").append(this.$popupName).append('-').append(this.$isDismissed).append(", stack: \n")
                    .append(ThrowableFormatter.format(this.$stack)));
            // The button text goes only to the report and never into the log line.
            PopupMonitorReporter.reportClicked(this.$popupName, this.$isDismissed, this.$buttonText, this.$monitor, PopupMonitorSource.POPUP, "");
            Unit unit = Unit.INSTANCE;
            TraceSection.end("PopupMonitorServiceImpl@8747.onPopupClicked$1");
            return unit;
        }
    }

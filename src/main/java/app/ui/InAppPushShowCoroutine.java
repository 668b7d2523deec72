/*
 * Kotlin suspend lambda that reports an in-app push message after it is shown. It logs the current
 * label together with the message's own label, then reports the current label with source
 * IN_APP_PUSH. The label comes through a shared ObjectRef, so the body sees whatever string the
 * ref holds when it runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onInAppPushShow$2", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class InAppPushShowCoroutine extends SuspendLambda implements Function2 {
        public final PopupMonitor $monitor;
        public final AlveVexMessage $msg;
        // Read through element when the body runs, not copied at construction; create passes this
        // same ref to each new instance.
        public final ObjectRef<String> $newLabel;

        public InAppPushShowCoroutine(ObjectRef<String> objectRef, AlveVexMessage alveVexMessage, PopupMonitor popupMonitor, Continuation<? super InAppPushShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$newLabel = objectRef;
            this.$msg = alveVexMessage;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new InAppPushShowCoroutine(this.$newLabel, this.$msg, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onInAppPushShow$2");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            StringBuilderPool.release(StringBuilderPool.obtain().append("--onInAppPushShow(): ").append(this.$newLabel.element).append(" and original label: ")
                    .append(this.$msg.getLabel()));
            // The report uses the label from the ref, not the message's getLabel value, which
            // appears only in the log line.
            PopupMonitorReporter.report(this.$newLabel.element, PopupMonitorSource.IN_APP_PUSH, this.$monitor, "", 1, "");
            Unit unit = Unit.INSTANCE;
            TraceSection.end("PopupMonitorServiceImpl@8747.onInAppPushShow$2");
            return unit;
        }
    }

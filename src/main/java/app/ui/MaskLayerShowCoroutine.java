/*
 * Kotlin suspend lambda that reports a mask-layer view being shown. Unlike the dialog and
 * popup-window handlers it has no skip branch: every run logs the view with its formatted stack
 * and passes the view and monitor to PopupMonitorServiceImpl.reportMonitored. create copies the
 * captured view, stack and monitor into a new instance, and invoke runs it once with Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onMaskLayerShow$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class MaskLayerShowCoroutine extends SuspendLambda implements Function2 {
        public final PopupMonitor $monitor;
        public final PopupStackException $stack;
        public final View $view;

        public MaskLayerShowCoroutine(View view, PopupStackException popupStackException, PopupMonitor popupMonitor, Continuation<? super MaskLayerShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$view = view;
            this.$stack = popupStackException;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new MaskLayerShowCoroutine(this.$view, this.$stack, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onMaskLayerShow$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // The pooled builder gets the view's string form and the stack text from
            // ThrowableFormatter.format, then is returned through release.
            StringBuilderPool.release(StringBuilderPool.obtain().append("--onMaskLayerShow():").append(this.$view).append(", stack: \n")
                    .append(ThrowableFormatter.format(this.$stack)));
            PopupMonitorServiceImpl.reportMonitored(this.$view, this.$monitor);
            Unit unit = Unit.INSTANCE;
            // The trace ends only after reportMonitored returns, so the traced span covers the
            // report.
            TraceSection.end("PopupMonitorServiceImpl@8747.onMaskLayerShow$1");
            return unit;
        }
    }

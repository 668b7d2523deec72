/*
 * Kotlin suspend lambda that handles a shown dialog through three outcomes. An AwemeProgressDialog
 * is reported directly under a fixed name. A dialog whose hash code is already a key in
 * PopupMonitorServiceImpl's monitoredObjects map is skipped. Any other dialog gets a log line with
 * its formatted stack and is passed to reportMonitored, and every branch closes the trace section
 * before returning.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onDialogShow$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class DialogShowCoroutine extends SuspendLambda implements Function2 {
        public final Dialog $dialog;
        public final PopupMonitor $monitor;
        public final PopupStackException $stack;

        public DialogShowCoroutine(Dialog dialog, PopupMonitor popupMonitor, PopupStackException popupStackException, Continuation<? super DialogShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$dialog = dialog;
            this.$monitor = popupMonitor;
            this.$stack = popupStackException;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new DialogShowCoroutine(this.$dialog, this.$monitor, this.$stack, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onDialogShow$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // Progress dialogs bypass the map check and the log line and go straight to the
            // reporter with source POPUP.
            if (this.$dialog instanceof AwemeProgressDialog) {
                PopupMonitorReporter.report("aweme_progress_dialog", PopupMonitorSource.POPUP, this.$monitor, "", 1, "");
                Unit unit = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onDialogShow$1");
                return unit;
            } else if (((Map) PopupMonitorServiceImpl.monitoredObjects$delegate.getValue()).containsKey(Boxing.boxInt(this.$dialog.hashCode()))) {
                Unit unit2 = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onDialogShow$1");
                return unit2;
            } else {
                // The builder from the pool is filled with the dialog and its stack text, then
                // handed back through release.
                StringBuilderPool.release(StringBuilderPool.obtain().append("--onDialogShow():").append(this.$dialog).append(", stack: \n")
                        .append(ThrowableFormatter.format(this.$stack)));
                PopupMonitorServiceImpl.reportMonitored(this.$dialog, this.$monitor);
                Unit unit3 = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onDialogShow$1");
                return unit3;
            }
        }
    }

/*
 * Kotlin suspend lambda that reports a shown dialog fragment to the popup monitor. create copies
 * the captured fragment, stack and monitor into a new instance, and invoke runs that instance's
 * body once with Unit. The body skips BaseSheet fragments and logs every other fragment before
 * calling PopupMonitorServiceImpl.reportMonitored. It never suspends, so one call runs it to
 * completion.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.BaseSheet;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onDialogFragmentShow$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class DialogFragmentShowCoroutine extends SuspendLambda implements Function2 {
        public final Fragment $fragment;
        public final PopupMonitor $monitor;
        public final PopupStackException $stack;

        public DialogFragmentShowCoroutine(Fragment fragment, PopupStackException popupStackException, PopupMonitor popupMonitor, Continuation<? super DialogFragmentShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$fragment = fragment;
            this.$stack = popupStackException;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new DialogFragmentShowCoroutine(this.$fragment, this.$stack, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each call builds a fresh instance through create, so the captured values are shared
            // but no state carries between runs; the body ignores the first argument.
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onDialogFragmentShow$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // BaseSheet fragments end here with no log line and no report; the trace is closed
            // before returning so begin and end stay paired.
            if (this.$fragment instanceof BaseSheet) {
                Unit unit = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onDialogFragmentShow$1");
                return unit;
            }
            // Only the fragment's string form is appended, with no stack text, before the builder
            // goes back through release.
            StringBuilderPool.release(StringBuilderPool.obtain().append("--onDialogFragmentShow():").append(this.$fragment));
            PopupMonitorServiceImpl.reportMonitored(this.$fragment, this.$monitor);
            Unit unit2 = Unit.INSTANCE;
            TraceSection.end("PopupMonitorServiceImpl@8747.onDialogFragmentShow$1");
            return unit2;
        }
    }

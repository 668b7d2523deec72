/*
 * Kotlin suspend lambda that reports a popup window being shown. After the AlveVexPopupWindow
 * exit, it looks up the window's hash code in PopupMonitorServiceImpl's enterFromMap and skips
 * windows already keyed there. All other windows are logged with their formatted stack and passed
 * to reportMonitored. It has the same three-way shape as the dialog handler but reads a different
 * map, and create copies the window, stack and monitor into a new instance for each run.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.alvevex.ui.AlveVexPopupWindow;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onPopupWindowShow$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class PopupWindowShowCoroutine extends SuspendLambda implements Function2 {
        public final PopupMonitor $monitor;
        // Its type decides the first branch and its hashCode drives the map lookup.
        public final PopupWindow $popupWindow;
        public final PopupStackException $stack;

        public PopupWindowShowCoroutine(PopupWindow popupWindow, PopupStackException popupStackException, PopupMonitor popupMonitor, Continuation<? super PopupWindowShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$popupWindow = popupWindow;
            this.$stack = popupStackException;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PopupWindowShowCoroutine(this.$popupWindow, this.$stack, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.onPopupWindowShow$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // AlveVexPopupWindow instances stop here with no log and no report. Each exit closes
            // the trace first.
            if (this.$popupWindow instanceof AlveVexPopupWindow) {
                Unit unit = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onPopupWindowShow$1");
                return unit;
            } else if (((Map) PopupMonitorServiceImpl.enterFromMap$delegate.getValue()).containsKey(Boxing.boxInt(this.$popupWindow.hashCode()))) {
                Unit unit2 = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onPopupWindowShow$1");
                return unit2;
            } else {
                // Only reached for windows that passed both checks; the pooled builder holds the
                // window and its stack text and is then handed to release.
                StringBuilderPool.release(StringBuilderPool.obtain().append("--onPopupWindowShow():").append(this.$popupWindow).append(", stack: \n")
                        .append(ThrowableFormatter.format(this.$stack)));
                PopupMonitorServiceImpl.reportMonitored(this.$popupWindow, this.$monitor);
                Unit unit3 = Unit.INSTANCE;
                TraceSection.end("PopupMonitorServiceImpl@8747.onPopupWindowShow$1");
                return unit3;
            }
        }
    }

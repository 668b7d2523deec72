/*
 * Kotlin suspend lambda that reports a system permission popup to the popup monitor. The
 * permission names, captured as an array, are joined into one string that serves as the popup name
 * and reported with source PERMISSION. Unlike the dialog handlers, it builds no log line and
 * carries no stack.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

/**
 * 系统权限监控"弹窗展示"上报协程
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$startSystemPermissionMonitor$1$1$onPermissionPopUpShow$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
    public final class PermissionPopupShowCoroutine extends SuspendLambda implements Function2 {
        public final PopupMonitor $monitor;
        // Captured by reference and read only when the body runs; create passes this same array to
        // each new instance.
        public final String[] $permissions;

        public PermissionPopupShowCoroutine(String[] strArr, PopupMonitor popupMonitor, Continuation<? super PermissionPopupShowCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$permissions = strArr;
            this.$monitor = popupMonitor;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PermissionPopupShowCoroutine(this.$permissions, this.$monitor, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("PopupMonitorServiceImpl@8747.startSystemPermissionMonitor$1$1$onPermissionPopUpShow$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // Unlike the reportMonitored callers, this goes straight to PopupMonitorReporter with
            // empty strings for both text arguments.
            PopupMonitorReporter.report(ArraysKt.joinToString$default(this.$permissions, null, null, null, null, 63), PopupMonitorSource.PERMISSION, this.$monitor, "", 1, "");
            Unit unit = Unit.INSTANCE;
            TraceSection.end("PopupMonitorServiceImpl@8747.startSystemPermissionMonitor$1$1$onPermissionPopUpShow$1");
            return unit;
        }
    }

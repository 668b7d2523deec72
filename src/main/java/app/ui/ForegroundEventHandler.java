/*
 * Kotlin function reference bound to a receiver's onForegroundEvent(boolean) method. Called with
 * false, it only logs and returns. Called with true, it dispatches a hot-start red-dot refresh
 * through RedDotDispatcher. Method ID records are flushed only where shouldRecord returned true.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.dot.BaseRedDotImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForegroundEventHandler extends FunctionReferenceBase implements Function1 {
    public ForegroundEventHandler(Object receiver) {
        // Arity 1, plus the owner class, name and JVM signature, identify the referenced method.
        super(1, receiver, BaseRedDotImpl.class, "onForegroundEvent", "onForegroundEvent(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed, so a null value throws NullPointerException here.
        boolean param = (Boolean) value;
        receiver.getClass();
        boolean isLogRecord = MethodIDManager.shouldRecord(71642);

        if (!param) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onForeground ").append(param).append(" just return"));
            if (isLogRecord) {
                MethodIDManager.flush();
            }
        } else {
            RedDotDispatcher dispatcher = RedDotDispatcher.INSTANCE;
            
            RedDotSource source = RedDotSource.HOT_START;
            boolean dispatchRecord = MethodIDManager.shouldRecord(137209);
            
            dispatcher.getClass();
            
            // The static dispatch is called with a null second argument.
            RedDotDispatcher.dispatch(source, null);
            if (dispatchRecord) {
                MethodIDManager.flush();
            }

            // The outer record check is flushed after the dispatch flush, so both IDs are flushed
            // in that order.
            if (isLogRecord) {
                MethodIDManager.flush();
            }
        }

        return Unit.INSTANCE;
    }
}

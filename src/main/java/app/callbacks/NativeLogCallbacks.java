/*
 * Builds failure messages for native log calls. Each instance holds an error code and a kind, and
 * invoke appends the code to a prefix picked by the kind. For example, kind 2 with code 5 gives
 * "new session to native failed: 5". The text is built only when invoke is called, and kinds
 * outside 0 to 3 return null.
 */
package app.callbacks;

import app.ui.StringBuilderUtils;

import com.bytedance.applog.priority.PriorityWrapper;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class NativeLogCallbacks implements Function0 {
    public final int kind;
    /**
     * Not final, and read when invoke runs, so a change made after construction shows up in the
     * next message.
     */
    public int errorCode;
    /**
     * Arguments come in the order errorCode then kind, the reverse of the field declarations.
     */
    public NativeLogCallbacks(int errorCode, int kind) { this.kind = kind; this.errorCode = errorCode; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return invokeOnEventFailed(this);
            case 1: return invokeSessionDurationFailed(this);
            case 2: return invokeNewSessionFailed(this);
            case 3: return invokeInitFailed(this);
            default: return null;
        }
    }
    public static final Object invokeOnEventFailed(NativeLogCallbacks self) {
        // Each body reads errorCode from the instance passed as self, not from a captured copy.
        int errorCode = self.errorCode;
        List<String> events = PriorityWrapper.priorityEvents;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("native invoke onEvent failed: ").append(errorCode));
    }
    public static final Object invokeSessionDurationFailed(NativeLogCallbacks self) {
        int errorCode = self.errorCode;
        List<String> events = PriorityWrapper.priorityEvents;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("add session duration to native failed: ").append(errorCode));
    }
    public static final Object invokeNewSessionFailed(NativeLogCallbacks self) {
        int errorCode = self.errorCode;
        List<String> events = PriorityWrapper.priorityEvents;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new session to native failed: ").append(errorCode));
    }
    public static final Object invokeInitFailed(NativeLogCallbacks self) {
        int errorCode = self.errorCode;
        List<String> events = PriorityWrapper.priorityEvents;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("native invoke init failed: ").append(errorCode));
    }
}

/*
 * Returns a value on demand, chosen by the variant: 0 and 1 return the BACKGROUND and IDLE
 * TaskType4 constants, 2 and 3 delegate to static helpers on MainActivity, and 4 builds a log
 * string. Only the variant is stored, so each invoke recomputes its result, and any other variant
 * returns null.
 */
package Y;

import X.ActiveDaysManager;
import X.StringBuilderUtils;
import X.TaskType4;

import com.ss.android.ugc.aweme.main.MainActivity;

import kotlin.jvm.functions.Function0;

public class TaskStateProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;

    public static final Object backgroundState(TaskStateProvider fTaskTag) {
        return TaskType4.BACKGROUND;
    }

    public static final Object idleState(TaskStateProvider fTaskInfo) {
        return TaskType4.IDLE;
    }

    public static final Object invokeBeforeSuperOnCreate3(TaskStateProvider mainActivity) {
        return MainActivity._lambda$beforeSuperOnCreate$3();
    }

    public static final Object invokeBeforeSuperOnCreate4(TaskStateProvider mainActivity) {
        return MainActivity._lambda$beforeSuperOnCreate$4();
    }

    /**
     * Reads ActiveDaysManager.coreSwitch at call time, so the text is "coreSwitch: " followed by
     * the value as StringBuilder.append renders it at that moment.
     */
    public static final Object coreSwitchLog(TaskStateProvider activeDaysManager) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("coreSwitch: ");
        newBuilder.append(ActiveDaysManager.coreSwitch);
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return backgroundState(this);
            case 1:
                return idleState(this);
            case 2:
                return invokeBeforeSuperOnCreate3(this);
            case 3:
                return invokeBeforeSuperOnCreate4(this);
            case 4:
                return coreSwitchLog(this);
            default:
                return null;
        }
    }

    public TaskStateProvider(int i) {
        this.variant = i;
    }
}

/*
 * Holds five lookup tables that turn enum constants into small case numbers for switch statements.
 * They cover LinkMicMode2, VideoConfigUpdateType, the RTC SDK's log levels, its forward-stream
 * states, and PerformanceProfile. Each table is sized to its enum's values() length, indexed by
 * ordinal(), and filled once in the static initializer. Slots that are never assigned stay 0, and
 * 0 matches no case. Each assignment sits in its own try/catch for NoSuchFieldError, so a constant
 * the loaded enum lacks leaves only that slot at 0 rather than failing class initialization.
 */
package app.ui;

import com.ss.bytertc.engine.data.ForwardStreamStateInfo;
import com.ss.bytertc.engine.utils.LogUtil;

public final /* synthetic */ class EnumSwitchMaps21 {
    /**
     * This table is allocated at its declaration; the static block allocates each of the other
     * tables just before filling it.
     */
    public static final /* synthetic */ int[] $SwitchMap$X$LinkMicMode2 = new int[LinkMicMode2.values().length];
    public static final /* synthetic */ int[] $SwitchMap$X$VideoConfigUpdateType;
    public static final /* synthetic */ int[] $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel;
    public static final /* synthetic */ int[] $SwitchMap$com$ss$bytertc$engine$data$ForwardStreamStateInfo$ForwardStreamState;
    public static final /* synthetic */ int[] $SwitchMap$X$PerformanceProfile;

    static {
        try {
            $SwitchMap$X$LinkMicMode2[LinkMicMode2.MULTI_GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$LinkMicMode2[LinkMicMode2.CO_HOST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$LinkMicMode2[LinkMicMode2.GAME_DUAL_DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$LinkMicMode2[LinkMicMode2.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only two VideoConfigUpdateType constants get case numbers, so any other constant falls
        // through as 0.
        $SwitchMap$X$VideoConfigUpdateType = new int[VideoConfigUpdateType.values().length];
        try {
            $SwitchMap$X$VideoConfigUpdateType[VideoConfigUpdateType.UpdateVideoParameters.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$VideoConfigUpdateType[VideoConfigUpdateType.SimulcastUpdateLayoutConfig.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Log levels are numbered by rising severity, from TRACE=1 through ERROR=5.
        $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel = new int[LogUtil.LogLevel.values().length];
        try {
            $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel[LogUtil.LogLevel.LOG_LEVEL_TRACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel[LogUtil.LogLevel.LOG_LEVEL_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel[LogUtil.LogLevel.LOG_LEVEL_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel[LogUtil.LogLevel.LOG_LEVEL_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$utils$LogUtil$LogLevel[LogUtil.LogLevel.LOG_LEVEL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Forward-stream states are numbered IDLE=1, SUCCESS=2 and FAILURE=3.
        $SwitchMap$com$ss$bytertc$engine$data$ForwardStreamStateInfo$ForwardStreamState = new int[ForwardStreamStateInfo.ForwardStreamState.values().length];
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ForwardStreamStateInfo$ForwardStreamState[ForwardStreamStateInfo.ForwardStreamState.FORWARD_STREAM_STATE_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ForwardStreamStateInfo$ForwardStreamState[ForwardStreamStateInfo.ForwardStreamState.FORWARD_STREAM_STATE_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ForwardStreamStateInfo$ForwardStreamState[ForwardStreamStateInfo.ForwardStreamState.FORWARD_STREAM_STATE_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Case numbers here run in reverse of declaration order: HIGH=1, MID=2, LOW=3. So a case
        // number is not the ordinal; HIGH, for example, has ordinal 2.
        $SwitchMap$X$PerformanceProfile = new int[PerformanceProfile.values().length];
        try {
            $SwitchMap$X$PerformanceProfile[PerformanceProfile.PERFORMANCE_PROFILE_HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$PerformanceProfile[PerformanceProfile.PERFORMANCE_PROFILE_MID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$PerformanceProfile[PerformanceProfile.PERFORMANCE_PROFILE_LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

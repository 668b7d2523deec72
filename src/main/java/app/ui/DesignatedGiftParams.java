package app.ui;

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DesignatedGiftParams extends PanelState {
    public static final int DEFAULT_VALUE = 0;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final ShowInfo2<DesignatedGiftConfig> motionConfig;
    public final TimedToken playStatus;
    public final boolean isSilent;
    public final Function0<Unit> onDone;

    static {
        new MatchPanelStateFactory();
    }

    /**
     * Arguments map in order: z to isEnabled, z2 to isLoading, then motionConfig and playStatus,
     * z3 to isSilent and function0 to onDone. None of them is null-checked.
     */
    public DesignatedGiftParams(boolean z, boolean z2, ShowInfo2 showInfo, TimedToken timedToken, boolean z3, Function0 function0) {
        this.isEnabled = z;
        this.isLoading = z2;
        this.motionConfig = showInfo;
        this.playStatus = timedToken;
        this.isSilent = z3;
        this.onDone = function0;
    }

    public DesignatedGiftParams() {
        // Always throws; instances come from the full constructor
        throw null;
    }
}

/*
 * The same maxDuration property reference as CountdownStateMaxDurationAccessor, but for
 * FTCCountdownState. get reads the long getter and boxes it, and INSTANCE is shared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownState;

public final class FtcMaxDurationAccessor extends PropertyReference3 {
    public static final FtcMaxDurationAccessor INSTANCE = new FtcMaxDurationAccessor();

    public FtcMaxDurationAccessor() {
        super(FTCCountdownState.class, "maxDuration", "getMaxDuration()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((FTCCountdownState) obj).getMaxDuration());
    }
}

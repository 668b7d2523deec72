/*
 * Property reference to CountdownState's maxDuration, described by the getter descriptor
 * getMaxDuration()J, whose J marks a long result. get reads that long and boxes it into a Long,
 * and INSTANCE is one shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState;

public final class CountdownStateMaxDurationAccessor extends PropertyReference3 {
    public static final CountdownStateMaxDurationAccessor INSTANCE = new CountdownStateMaxDurationAccessor();

    public CountdownStateMaxDurationAccessor() {
        super(CountdownState.class, "maxDuration", "getMaxDuration()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((CountdownState) obj).getMaxDuration());
    }
}

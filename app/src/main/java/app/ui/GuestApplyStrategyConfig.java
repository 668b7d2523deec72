package app.ui;

/**
 * Holds two immutable long settings that both default to 60 through the no-argument constructor.
 * Equality needs both values to match.
 */
public final class GuestApplyStrategyConfig {

	public final long waitTime;

	public final long autoTime;

    public GuestApplyStrategyConfig() {
		// Both defaults are 60, so a default instance equals one built as (60, 60).
		this(60L, 60L);
	}

    public GuestApplyStrategyConfig(long waitTime, long autoTime) {
        this.waitTime = waitTime;
        this.autoTime = autoTime;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof GuestApplyStrategyConfig) {
        	GuestApplyStrategyConfig cn = (GuestApplyStrategyConfig)o;
            // Returns false on the first mismatch, so autoTime is only compared when waitTime
            // agrees.
            if(waitTime != cn.waitTime) {
				return false;
			}
            return autoTime == cn.autoTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of waitTime is weighted by 31 before autoTime's is added, so the two fields are
        // not treated symmetrically.
        return ViewUtils5.hashLong(waitTime) * 31 + ViewUtils5.hashLong(autoTime);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GuestApplyStrategyConfig(waitTime=").append(waitTime).append(", autoTime=").append(autoTime).append(')'));
    }

}

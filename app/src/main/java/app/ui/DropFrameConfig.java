/*
 * Immutable settings for frame dropping: an on/off switch, a delay time and a maximum count of
 * dropped frames, with value-based equals and hashCode and a readable toString.
 */
package app.ui;

public final class DropFrameConfig {
	public final long delayTime;
	public final boolean enabled;
	public final int maxDropFrameCount;

	public DropFrameConfig() {
		// Defaults: disabled, delay 100000, at most 2 dropped frames.
		this(false, 100000L, 2);
	}

	public DropFrameConfig(boolean enabled, long delayTime, int maxDropFrameCount) {
		this.enabled = enabled;
		this.delayTime = delayTime;
		this.maxDropFrameCount = maxDropFrameCount;
	}

	@Override
	public final int hashCode() {
		// Folds the fields with the usual 31 multiplier; for the defaults the result is (h(false)
		// * 31 + h(100000)) * 31 + 2, where h is the helper hash.
		return (((ViewUtils2.hashBoolean(this.enabled) * 31) + ViewUtils2.hashLong(this.delayTime)) * 31) + this.maxDropFrameCount;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DropFrameConfig)) {
			return false;
		}
		DropFrameConfig dropFrameConfig = (DropFrameConfig) obj;
		// Compares the same three fields that hashCode uses, so equal configs always hash alike.
		if (this.enabled != dropFrameConfig.enabled) {
			return false;
		}
		if (this.delayTime != dropFrameConfig.delayTime) {
			return false;
		}
		if (this.maxDropFrameCount != dropFrameConfig.maxDropFrameCount) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringBuilderPool.obtain();
		sb.append("DropFrameConfig(enabled=");
		sb.append(this.enabled);
		sb.append(", delayTime=");
		sb.append(this.delayTime);
		sb.append(", maxDropFrameCount=");
		sb.append(this.maxDropFrameCount);
		sb.append(')');
		return StringBuilderPool.release(sb);
	}
}

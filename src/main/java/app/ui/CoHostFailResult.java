/*
 * The fail outcome of the co-host pre-check, carrying the reason that blocked it. Equality and
 * hash code depend on the reason alone, and toString renders as Fail(reason=...).
 */
package app.ui;

public final class CoHostFailResult extends CoHostPreCheckResult {
	public final CoHostFailReason reason;

	public CoHostFailResult(CoHostFailReason coHostFailReason) {
		this.reason = coHostFailReason;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof CoHostFailResult) && this.reason == ((CoHostFailResult) obj).reason;
	}

	@Override
	public final int hashCode() {
		return this.reason.hashCode();
	}

	@Override
	public final String toString() {
		return StringBuilderCache.release(StringBuilderCache.acquire().append("Fail(reason=").append(this.reason).append(')'));
	}
}

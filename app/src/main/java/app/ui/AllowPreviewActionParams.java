/*
 * Immutable value holding two preview flags, compared, hashed and printed by field value; the only
 * constructor sets both flags to false, so every instance built here equals every other.
 */
package app.ui;

public final class AllowPreviewActionParams {
	public final boolean fromLifecycle;
	public final boolean ignoreIsAppBackground;

	public AllowPreviewActionParams() {
		this.fromLifecycle = false;
		this.ignoreIsAppBackground = false;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof AllowPreviewActionParams)) {
			return false;
		}

		AllowPreviewActionParams params = (AllowPreviewActionParams) other;
		if (this.fromLifecycle != params.fromLifecycle) {
			return false;
		}

		return this.ignoreIsAppBackground == params.ignoreIsAppBackground;
	}

	public int hashCode() {
		// Combines both flag hashes as first * 31 + second, matching the fields that equals
		// compares, so equal instances hash alike.
		return HashUtils.hashBoolean(this.fromLifecycle) * 31 + HashUtils.hashBoolean(this.ignoreIsAppBackground);
	}

	public String toString() {
		StringBuilder builder = StringBuilderUtils.newBuilder();
		builder.append("AllowPreviewActionParams(fromLifecycle=");
		builder.append(this.fromLifecycle);
		builder.append(", ignoreIsAppBackground=");
		builder.append(this.ignoreIsAppBackground);
		builder.append(')');
		return StringBuilderUtils.build(builder);
	}
}

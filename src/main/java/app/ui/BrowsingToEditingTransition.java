/*
 * Marks a switch from browsing to editing and is stamped with the wall-clock time in milliseconds
 * when it is built. Equality, hashing and toString rest on the class and that stamp alone, so two
 * instances built within the same millisecond are equal.
 */
package app.ui;

public final class BrowsingToEditingTransition implements ViewTransition {

	public final long animationStartTimeMillis;

	public BrowsingToEditingTransition() {
		this(0);
	}

	// The argument is unused; the start time always comes from the clock
	public BrowsingToEditingTransition(int flags) {
		animationStartTimeMillis = System.currentTimeMillis();
	}

	@Override
	public final boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if ((obj instanceof BrowsingToEditingTransition) == false) {
			return false;
		}
		BrowsingToEditingTransition browsingtoeditingtransition = (BrowsingToEditingTransition) obj;
		// Example: stamps 1000 and 1000 compare equal, while 1000 and 1001 do not; hashCode uses
		// the same field, so it agrees with this.
		return animationStartTimeMillis == browsingtoeditingtransition.animationStartTimeMillis;
	}

	@Override
	public final int hashCode() {
		return ViewUtils5.hashLong(animationStartTimeMillis);
	}

	@Override
	public final String toString() {

		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append("BrowsingToEditingTransition(animationStartTimeMillis=");
		sb.append(animationStartTimeMillis);
		sb.append(')');
		return StringBuilderUtils.build(sb);
	}
}

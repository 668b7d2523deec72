/*
 * Immutable event carrying one flag, whether a custom tab is expanded, with value-based equality
 * and hashing so events with the same flag compare equal.
 */
package app.ui;

public final class AlbumCustomTabExpandedEvent implements ComponentEvent {
	public final boolean expanded;

	public AlbumCustomTabExpandedEvent() {
		// Defaults to collapsed.
		this(false);
	}

	public AlbumCustomTabExpandedEvent(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public final int hashCode() {
		return ViewUtils2.hashBoolean(this.expanded);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AlbumCustomTabExpandedEvent)) {
			return false;
		}
		if (this.expanded != ((AlbumCustomTabExpandedEvent) obj).expanded) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		// The builder comes from a shared pool and is handed back through release, whose result is
		// the returned string.
		StringBuilder sb = StringBuilderPool.obtain();
		sb.append("AlbumViewCustomTabDirListExpandedEvent(expanded=");
		sb.append(this.expanded);
		sb.append(')');
		return StringBuilderPool.release(sb);
	}
}

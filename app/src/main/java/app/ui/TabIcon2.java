/*
 * Holds an immutable tab icon description: a fixed raw camera-note resource paired with a
 * caller-given width and height, compared and hashed by value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TabIcon2 {
	public final int icon;
	public final int width;
	public final int height;

	/**
	 * The icon is always the same raw resource, so two instances can differ only by width and
	 * height.
	 */
	public TabIcon2(int width, int height) {
		this.icon = R.raw.icon_camera_single_note;
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TabIcon2)) {
			return false;
		}
		TabIcon2 tabIcon2 = (TabIcon2) obj;
		if (this.icon != tabIcon2.icon) {
			return false;
		}
		if (this.width != tabIcon2.width) {
			return false;
		}
		if (this.height != tabIcon2.height) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the usual 31-multiplier hash over icon, width and height, which matches equals;
		// e.g. icon=1, width=2, height=3 gives (1*31+2)*31+3 = 1026.
		return (((this.icon * 31) + this.width) * 31) + this.height;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TabIcon(icon=").append(this.icon).append(", with=").append(this.width).append(", height=").append(this.height).append(')'));
	}
}

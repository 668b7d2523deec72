package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookEditorDefaultsKt {
	public static final PlayEntityUiConfig defaultConfig() {
		return new PlayEntityUiConfig(ResourceUtils4.getStringResource(R.string.wa9), ResourceUtils4.getStringResource(R.string.wa9), R.attr.dfc, R.attr.dfc, null, null, 8, null, false, null, 4016);
	}

	/**
	 * True when any bit of mask is set. For example, 6 and 2 gives true, while 4 and 2 gives
	 * false.
	 */
	public static final boolean hasFlag(int flags, int mask) {
		return (flags & mask) != 0;
	}
}

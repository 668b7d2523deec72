/*
 * Mutable settings for an inline text background: fill color, paddings, corner radius and line
 * spacing stored as fractions, plus debug-line options. Whether the debug midline is drawn comes
 * from a live debug setting.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsDebugSetting;

public final class InlineBgConfig {
	public int bgColor = 859845902;
	public final boolean debugDrawAMidline = LivePcsBoardsDebugSetting.INSTANCE.isDebugGroup();
	public final int debugLineColor = -16711936;

	public InlineBgConfig() {
		// The debug stroke starts at 1 px; InlineBgController clamps later values to at least 0.
		this.debugLineWidthPx = 1.0f;
	}

	public float paddingTopPct = 0.5f;
	public float paddingBottomPct = 0.5f;
	public float cornerRadiusPct = 0.5f;
	public float paddingStartPct = 0.5f;
	public float paddingEndPct = 0.5f;
	public float lineSpacingPct = 1.0f;
	public float debugLineWidthPx;
}

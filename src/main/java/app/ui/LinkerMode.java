/*
 * Lists link-mic modes and converts each one to its LinkerMode2 SDK constant or to a fixed integer
 * code from 0 to 3, with Unknown as 0.
 */
package app.ui;

public enum LinkerMode {
	/** 连麦模式待定 */
	Unknown,

	/** 内部交叉连麦 */
	Inner,

	/** 跨房间连麦 */
	Cross,

	/** 混合连麦模式 */
	Mixed;

	/** 转换为对应的 SDK 常量 */
	public final LinkerMode2 into() {
		switch (this) {
			case Unknown:
				return LinkerMode2.VAR_LINKER_MODE_UNKNOWN;
			case Inner:
				return LinkerMode2.VAR_LINKER_MODE_INNER;
			case Cross:
				return LinkerMode2.VAR_LINKER_MODE_CROSS;
			case Mixed:
				return LinkerMode2.VAR_LINKER_MODE_MIXED;
		}
		// Reached only if a constant has no case above; all four constants currently return first.
		throw new NoWhenBranchException();
	}

	/** 转换为整数值 */
	public final int intoInt() {
		switch (this) {
			case Unknown:
				return 0;
			case Inner:
				return 1;
			case Cross:
				return 2;
			case Mixed:
				return 3;
		}
		throw new NoWhenBranchException();
	}

	public static final LinkerModeCompanion Companion = new LinkerModeCompanion();
}

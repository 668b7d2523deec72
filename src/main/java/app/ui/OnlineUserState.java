/*
 * Lists an online link-mic user's state and converts it to a LinkMicOnlineUserState SDK constant
 * or an integer code from 0 to 2.
 */
package app.ui;

public enum OnlineUserState {
	/**
	 * Maps to code 0 and to the UNDEFINED SDK constant.
	 */
	Undefined,

	/** 普通正常状态 */
	Normal,

	/** 暂停 */
	Paused;

	/** 转换为对应的 SDK 常量 */
	public final LinkMicOnlineUserState into() {
		switch (this) {
			case Undefined:
				return LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
			case Normal:
				return LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL;
			case Paused:
				return LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED;
		}
		throw new NoWhenBranchException();
	}

	/** 转换为整数值 */
	public final int intoInt() {
		// Codes do not depend on ordinal(), so Paused stays 2 even if the constants are reordered.
		switch (this) {
			case Undefined:
				return 0;
			case Normal:
				return 1;
			case Paused:
				return 2;
		}
		throw new NoWhenBranchException();
	}

	public static final OnlineUserStateCompanion Companion = new OnlineUserStateCompanion();

}

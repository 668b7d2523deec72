/*
 * Lists why a link-mic session ended and maps each reason two ways: to a matching
 * LinkMicSdkFinishReason constant and to a fixed integer code from 0 to 8. The two conversions are
 * separate switches over the same nine constants, so a new constant needs a case in both.
 */
package app.ui;

/** 结束连麦的原因 */
public enum LinkMicFinishReason {
	/** 未知，默认原因 */
	Unknown,

	/** 用户离开自己的房间 */
	LeaveSelf,

	/** 对端离开消息 */
	LeaveMsg,

	/** 房间关闭 */
	RoomClose,

	/** RTC 链路错误 */
	RtcError,

	/** 连麦列表只剩一个人 */
	LeaveOnlyOne,

	/** 首帧超时 */
	FirstFrameTimeOut,

	/** 连麦列表中没有自己 */
	LinkedListWithoutMe,

	RtcLost;


	/** 转换为对应的 SDK 常量 */
	public final LinkMicSdkFinishReason into() {
		switch (this) {
			case Unknown:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;
			case LeaveSelf:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF;
			case LeaveMsg:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG;
			case RoomClose:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE;
			case RtcError:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR;
			case LeaveOnlyOne:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE;
			case FirstFrameTimeOut:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT;
			case LinkedListWithoutMe:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME;
			case RtcLost:
				return LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST;
		}

		// Reached only if a constant has no case above; every current constant returns before this
		// line.
		throw new NoWhenBranchException();
	}


	/** 转换为整数值 */
	public final int intoInt() {
		// Codes are written out instead of taken from ordinal(), so reordering the constants keeps
		// them stable; for example, FirstFrameTimeOut stays 6.
		switch (this) {
			case Unknown:
				return 0;
			case LeaveSelf:
				return 1;
			case LeaveMsg:
				return 2;
			case RoomClose:
				return 3;
			case RtcError:
				return 4;
			case LeaveOnlyOne:
				return 5;
			case FirstFrameTimeOut:
				return 6;
			case LinkedListWithoutMe:
				return 7;
			case RtcLost:
				return 8;
		}

		throw new NoWhenBranchException();
	}


	/**
	 * Single holder instance, created once when the enum class is initialised.
	 */
	public static final LinkMicFinishReasonCompanion Companion = new LinkMicFinishReasonCompanion();


}

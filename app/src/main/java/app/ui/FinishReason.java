/*
 * Enumerates finish reasons, each pairing a numeric code with a string value in public, non-final
 * fields. Ordinal order does not follow the codes: MIC_ROOM (10002) is declared fifth.
 */
package app.ui;

public enum FinishReason {
    USER_CLICK(10001L, "finish_with_user_click"),
    ILLEGAL_LIVE(10010L, "finish_with_illegal_live"),
    INTERRUPT_BY_CO_HOST(10003L, "finish_with_interrupt_by_co_host"),
    RTC_ERROR(10011L, "finish_with_rtc_error"),
    MIC_ROOM(10002L, "finish_with_mic_room"),
    PUNISH_CENTER_IM(10021L, "punish_center_im");

    public String value;

    public long finishReason;

    FinishReason(long finishReason, String value) {
        this.value = value;
        this.finishReason = finishReason;
    }
}

package app.ui;

/**
 * Per-receiver gift-sub entry. Quota, count, error and message stay mutable; the other fields are
 * fixed.
 */
public final class GiftSubInfo {
    public long quota;
    public final long userId;
    public final String giftId;
    public final String sendType;
    public int count = 0;
    public final boolean isSelected;
    public String error;
    public final String userName;
    public String message;

    public GiftSubInfo(long j, String str, long j2, String str2, boolean z, String str3, String str4) {
        this.quota = j;
        this.giftId = str;
        this.userId = j2;
        this.userName = str2;
        this.isSelected = z;
        this.message = str3;
        this.sendType = str4;
        // Error starts as an empty string and count starts at zero.
        this.error = "";
    }
}

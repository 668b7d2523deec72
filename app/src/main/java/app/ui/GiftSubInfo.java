/*
 * Carries one gift-subscription send: the gift id, the receiving user's id and name, a quota, a
 * message, a send type and a selection flag, plus mutable count and error fields.
 */
package app.ui;

public final class GiftSubInfo {
    /**
     * Quota, message, count and error can change after construction; the ids, name, send type and
     * selection flag are fixed by the constructor.
     */
    public long quota;
    public final long userId;
    public final String giftId;
    public final String sendType;
    /**
     * Count starts at zero for every instance, and the constructor never sets it.
     */
    public int count = 0;
    public final boolean isSelected;
    public String error;
    public final String userName;
    public String message;

    public GiftSubInfo(long quota, String giftId, long userId, String userName, boolean isSelected, String message, String sendType) {
        this.quota = quota;
        this.giftId = giftId;
        this.userId = userId;
        this.userName = userName;
        this.isSelected = isSelected;
        this.message = message;
        this.sendType = sendType;
        // Error starts as an empty string rather than null.
        this.error = "";
    }
}

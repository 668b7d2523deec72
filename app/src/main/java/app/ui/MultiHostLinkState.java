/*
 * Mutable holder of link session fields: both type strings start as "normal", numbers at zero,
 * session id empty and user info null.
 */
package app.ui;

public final class MultiHostLinkState {
    public long updateTime;
    public String linkType = "normal";
    public long startTime = 0;
    public long endTime = 0;
    public long duration = 0;
    public String sessionId = "";
    public String linkState = "normal";
    public int hostCount = 0;
    public int guestCount = 0;
    public MultiHostLinkedUserInfo linkedUserInfo = null;
}

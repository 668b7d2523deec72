/*
 * Mutable holder of autofill session values: sessionId starts as an empty string, and every other
 * field stays null until it is assigned.
 */
package app.ui;

public final class AutofillInfoHolder {
    public String sessionId = "";
    public String autofillFields;
    public Integer cardCount;
    public Integer cardStatus;
    public String cardStatusText;
    public String contactInfoText;
    public Integer contactStatus;
    public Integer extraCardCount;
    public Integer infoType;
    public Integer keyFlag;
    public Integer noKeyReason;
    public Integer currentKey;
}

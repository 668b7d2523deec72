/*
 * Mutable record whose string fields default to empty and whose numbers default to zero.
 */
package app.ui;

public final class GiftGuideRecord {
    public String type = "";
    public String guideId = "";
    public int count = 0;
    public String extra = "";
    public long startTime = 0;
    public long endTime = 0;
}

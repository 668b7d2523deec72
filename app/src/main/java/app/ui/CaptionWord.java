/*
 * Holds one word's text, weight and timing. CaptionLine.addWord sets its character offsets within
 * the line's text, distributeDurations sets startTime and duration, and CaptionBlock compares
 * startTime with the clock.
 */
package app.ui;

public final class CaptionWord {
    public final float weight;
    public final String text;
    public CaptionLine segment;
    public long duration;
    public int startIndex;
    public long startTime;
    public int endIndex;

    /**
     * endIndex comes before startIndex in the arguments. CaptionLine.addWord overwrites both.
     */
    public CaptionWord(String text, int endIndex, int startIndex, float weight) {
        this.text = text;
        this.startTime = 0;
        this.endIndex = endIndex;
        this.startIndex = startIndex;
        this.weight = weight;
        this.segment = null;
        this.duration = 0;
    }
}

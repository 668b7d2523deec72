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
     * i sets endIndex and i2 sets startIndex. CaptionLine.addWord overwrites both.
     */
    public CaptionWord(String str, int i, int i2, float f) {
        this.text = str;
        this.startTime = 0;
        this.endIndex = i;
        this.startIndex = i2;
        this.weight = f;
        this.segment = null;
        this.duration = 0;
    }
}

package app.ui;

public final class AdPosition {
    public int adGapEcom;
    public int adGapFyp;
    public int adGapInner;
    public int adGapSeries;
    public final int adGap;
    public final int absolutePos;
    public final int absolutePosCrossTab;
    public boolean isShown;
    public final int relativePos;
    public final String sessionId;

    public AdPosition() {
        // 1023 sets every bit used, so all ints are -1 and sessionId is empty.
        this(null, 0, 0, 0, 0, 1023);
    }

    /**
     * Bits of i5 select defaults: 1 gives an empty sessionId, 2, 4, 8 and 16 give -1 for the four
     * positional values, and 32 to 256 give -1 for the four gaps, which are otherwise 0. Mask 3
     * keeps i2 to i4 and sets sessionId empty and absolutePos -1.
     */
    public AdPosition(String str, int i, int i2, int i3, int i4, int i5) {
        String str2 = (i5 & 1) != 0 ? "" : str;
        i = (i5 & 2) != 0 ? -1 : i;
        i2 = (i5 & 4) != 0 ? -1 : i2;
        i3 = (i5 & 8) != 0 ? -1 : i3;
        i4 = (i5 & 16) != 0 ? -1 : i4;
        int i6 = (i5 & 32) != 0 ? -1 : 0;
        int i7 = (i5 & 64) != 0 ? -1 : 0;
        int i8 = (i5 & 128) != 0 ? -1 : 0;
        int i9 = (i5 & 256) != 0 ? -1 : 0;
        sessionId = str2;
        absolutePos = i;
        relativePos = i2;
        absolutePosCrossTab = i3;
        adGap = i4;
        adGapFyp = i6;
        adGapEcom = i7;
        adGapSeries = i8;
        adGapInner = i9;
        isShown = false;
    }

    /**
     * Leaves out the gap fields and isShown.
     */
    public final String toString() {
        StringBuilder format3 = StringBuilderUtils.obtainBuilder().append("sessionId: ");
        format3.append(sessionId);
        format3.append(", absolutePos: ");
        format3.append(absolutePos);
        format3.append(", relativePos: ");
        format3.append(relativePos);
        format3.append(", absolutePosCrossTab: ");
        format3.append(absolutePosCrossTab);
        format3.append(", adGap: ");
        format3.append(adGap);
        return StringBuilderUtils.buildString(format3);
    }
}

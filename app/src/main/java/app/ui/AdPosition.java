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
     * Bits of mask select defaults: 1 gives an empty sessionId, 2, 4, 8 and 16 give -1 for the four
     * positional values, and 32 to 256 give -1 for the four gaps, which are otherwise 0. Mask 3
     * keeps i2 to i4 and sets sessionId empty and absolutePos -1.
     */
    public AdPosition(String str, int i, int i2, int i3, int i4, int mask) {
        String str2 = (mask & 1) != 0 ? "" : str;
        i = (mask & 2) != 0 ? -1 : i;
        i2 = (mask & 4) != 0 ? -1 : i2;
        i3 = (mask & 8) != 0 ? -1 : i3;
        i4 = (mask & 16) != 0 ? -1 : i4;
        int fypGap = (mask & 32) != 0 ? -1 : 0;
        int ecomGap = (mask & 64) != 0 ? -1 : 0;
        int seriesGap = (mask & 128) != 0 ? -1 : 0;
        int innerGap = (mask & 256) != 0 ? -1 : 0;
        sessionId = str2;
        absolutePos = i;
        relativePos = i2;
        absolutePosCrossTab = i3;
        adGap = i4;
        adGapFyp = fypGap;
        adGapEcom = ecomGap;
        adGapSeries = seriesGap;
        adGapInner = innerGap;
        isShown = false;
    }

    /**
     * Leaves out the gap fields and isShown.
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtainBuilder().append("sessionId: ");
        builder.append(sessionId);
        builder.append(", absolutePos: ");
        builder.append(absolutePos);
        builder.append(", relativePos: ");
        builder.append(relativePos);
        builder.append(", absolutePosCrossTab: ");
        builder.append(absolutePosCrossTab);
        builder.append(", adGap: ");
        builder.append(adGap);
        return StringBuilderUtils.buildString(builder);
    }
}

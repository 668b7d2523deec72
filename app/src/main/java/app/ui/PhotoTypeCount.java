/*
 * Holds four mutable photo counters, all starting at zero, and gives them value semantics. Two
 * instances are equal only when all four counts match. The hash mixes the counts in the order
 * live, loop, static, normal with multiplier 31. toString prints the counts by name.
 */
package app.ui;

public final class PhotoTypeCount {
    public int liveCnt = 0;
    public int loopCnt = 0;
    public int normalCnt = 0;
    public int staticCnt = 0;

    // The argument is ignored; all counts start at zero
    public PhotoTypeCount(int i) {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoTypeCount)) {
            return false;
        }
        PhotoTypeCount photoTypeCount = (PhotoTypeCount) obj;
        if (this.liveCnt != photoTypeCount.liveCnt || this.loopCnt != photoTypeCount.loopCnt || this.staticCnt != photoTypeCount.staticCnt || this.normalCnt != photoTypeCount.normalCnt) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: live=1, loop=2, static=0, normal=3 gives ((1*31+2)*31+0)*31+3 = 31716, so the
        // same counts in a different order hash differently.
        return (((((this.liveCnt * 31) + this.loopCnt) * 31) + this.staticCnt) * 31) + this.normalCnt;
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PhotoTypeCount(liveCnt=");
        builder.append(this.liveCnt);
        builder.append(", loopCnt=");
        builder.append(this.loopCnt);
        builder.append(", staticCnt=");
        builder.append(this.staticCnt);
        builder.append(", normalCnt=");
        builder.append(this.normalCnt);
        builder.append(')');
        return StringBuilderUtils.buildString(builder);
    }

    public PhotoTypeCount() {
        this(0);
    }
}

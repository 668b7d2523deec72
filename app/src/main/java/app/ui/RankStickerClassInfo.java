/*
 * Immutable pair of a class type and a star count, compared by both fields, with a matching hash
 * and a readable toString.
 */
package app.ui;

public final class RankStickerClassInfo {
    public final int classType;
    public final long starCount;

    public RankStickerClassInfo(int type, long starCount) {
        this.classType = type;
        this.starCount = starCount;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with classType and mixes in the long star count through
        // ViewUtils5.hashLong, which keeps it consistent with equals.
        int result = classType;
        result = 31 * result + ViewUtils5.hashLong(starCount);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The type check comes first, so null or another class gives false before either cast
        // runs.
        return other instanceof RankStickerClassInfo
                && classType == ((RankStickerClassInfo)other).classType
                && starCount == ((RankStickerClassInfo)other).starCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("RankStickerClassInfo(classType=")
                .append(this.classType)
                .append(", starCount=")
                .append(this.starCount)
                .append(')');
        return StringBuilderUtils.build(builder);
    }
}

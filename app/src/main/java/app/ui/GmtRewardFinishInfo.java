/*
 * Reports whether a reward finished successfully through one immutable flag, with equality,
 * hashing and text based only on that flag.
 */
package app.ui;

public final class GmtRewardFinishInfo {
    public final boolean isSuccess;
    
    /**
     * This is the only constructor, so the success flag must always be given explicitly.
     */
    public GmtRewardFinishInfo(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GmtRewardFinishInfo && this.isSuccess == ((GmtRewardFinishInfo) obj).isSuccess);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isSuccess);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("GmtRewardFinishInfo(isSuccess=");
        sbConcat.append(this.isSuccess);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}

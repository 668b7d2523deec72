/*
 * Immutable value holding a page size and a delay, plus two flags that the only constructor fixes:
 * enableWal is always true and enableDbOptimize always false. equals, hashCode and toString cover
 * all four fields, so two options built with the same page size and delay are equal.
 */
package app.ui;

public final class BulletinSdkOption {
    public final boolean enableWal;
    public final int loadPageSize;
    public final boolean enableDbOptimize;
    public final long delayTime;

    /**
     * Only loadPageSize and delayTime come from the caller, and neither is checked for sign or
     * range.
     */
    public BulletinSdkOption(int loadPageSize, long delayTime) {
        this.enableWal = true;
        this.loadPageSize = loadPageSize;
        this.enableDbOptimize = false;
        this.delayTime = delayTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BulletinSdkOption)) return false;
        BulletinSdkOption other = (BulletinSdkOption) o;
        if (this.enableWal != other.enableWal) return false;
        if (this.loadPageSize != other.loadPageSize) return false;
        if (this.enableDbOptimize != other.enableDbOptimize) return false;
        if (this.delayTime != other.delayTime) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the factor 31 in the same order equals compares them, so equal
        // options always hash alike.
        int result = ViewUtils5.hashBoolean(this.enableWal);
        result = result * 31 + this.loadPageSize;
        result = result * 31 + ViewUtils5.hashBoolean(this.enableDbOptimize);
        result = result * 31 + ViewUtils5.hashLong(this.delayTime);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("BulletinSDKOption(enableWal=").append(this.enableWal)
                .append(", loadPageSize=").append(this.loadPageSize)
                .append(", enableDbOptimize=").append(this.enableDbOptimize)
                .append(", delayTime=").append(this.delayTime)
                .append(')');
        return StringBuilderUtils.build(sb);
    }
}

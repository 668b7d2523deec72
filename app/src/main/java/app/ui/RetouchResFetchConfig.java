/*
 * Immutable set of three flags that tells which retouch resources to fetch, decoded from a bit
 * mask, with value equality, a hash and a readable string.
 */
package app.ui;

public final class RetouchResFetchConfig {
    public final boolean needFetchAlgModel;
    public final boolean needFetchBeautyList;
    public final boolean needFetchAutoRetouch;

    /**
     * Mask 7 sets all three bits, so by default every resource is fetched.
     */
    public RetouchResFetchConfig() {
        this(7);
    }

    /**
     * Bit 1 selects the algorithm model, bit 2 the beauty list and bit 4 auto retouch; all other
     * bits are ignored. For example, mask 5 fetches the model and auto retouch but not the list.
     */
    public RetouchResFetchConfig(int mask) {
        boolean fetchAlg = (mask & 1) != 0;
        boolean fetchList = (mask & 2) != 0;
        boolean fetchRetouch = (mask & 4) != 0;
        needFetchAlgModel = fetchAlg;
        needFetchBeautyList = fetchList;
        needFetchAutoRetouch = fetchRetouch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetouchResFetchConfig)) {
            return false;
        }
        RetouchResFetchConfig config = (RetouchResFetchConfig) other;
        if (needFetchAlgModel != config.needFetchAlgModel) {
            return false;
        }
        if (needFetchBeautyList != config.needFetchBeautyList) {
            return false;
        }
        // Equality compares only the three flags, so configs built from masks 7 and 15 are equal.
        return needFetchAutoRetouch == config.needFetchAutoRetouch;
    }

    @Override
    public final int hashCode() {
        return (ViewUtils5.hashBoolean(needFetchAlgModel) * 31 + ViewUtils5.hashBoolean(needFetchBeautyList)) * 31 + ViewUtils5.hashBoolean(needFetchAutoRetouch);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("RetouchResFetchConfig(needFetchAlgModel=");
        builder.append(needFetchAlgModel);
        builder.append(", needFetchBeautyList=");
        builder.append(needFetchBeautyList);
        builder.append(", needFetchAutoRetouch=");
        return StringBuilderUtils.build(builder.append(needFetchAutoRetouch).append(')'));
    }
}

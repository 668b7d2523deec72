/*
 * Mutable registration settings held in public fields. equals and hashCode both cover all six
 * fields, so two configs with the same values match and hash alike. toString prints the fields in
 * declaration order.
 */
package app.ui;

public final class BridgeRegisterConfig {

    public boolean enable = false;

    /**
     * The default of 30000 milliseconds is 30 seconds.
     */
    public long batchDelayMs = 30000L;


    public boolean preloadClazz = false;

    public boolean finishPreloadClazz = false;

    public long preloadClazzDelayMs = 0L;

    public long initCostTime = 0L;

    /**
     * Passes 0 to the int constructor, which sets nothing, so the field initializers alone supply
     * the defaults.
     */
    public BridgeRegisterConfig() {
        this(0);
    }

    public BridgeRegisterConfig(int flags) {
    }

    /**
     * The class is final, so the instanceof check accepts only this exact type and rejects null
     * before any field is compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof BridgeRegisterConfig)) return false;

        var other = (BridgeRegisterConfig) obj;
        if (enable != other.enable) return false;
        if (batchDelayMs != other.batchDelayMs) return false;
        if (preloadClazz != other.preloadClazz) return false;
        if (finishPreloadClazz != other.finishPreloadClazz) return false;
        if (preloadClazzDelayMs != other.preloadClazzDelayMs) return false;
        if (initCostTime != other.initCostTime) return false;

        return true;
    }

    @Override
    public final String toString() {
        // With default values this yields a line such as "(enable=false, batchDelayMs=30000,
        // preloadClazz=false, ...)" after the label, ending with initCostTime=0 and a closing
        // parenthesis.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BDXBridgeIDLRegisterOptimizeConfig(")
                .append("enable=").append(enable).append(", ").append("batchDelayMs=").append(batchDelayMs)
                .append(", ").append("preloadClazz=").append(preloadClazz).append(", ").append("finishPreloadClazz=")
                .append(finishPreloadClazz).append(", ").append("preloadClazzDelayMs=").append(preloadClazzDelayMs)
                .append(", ").append("initCostTime=").append(initCostTime).append(')'));
    }

    /**
     * Folds the fields in the same order equals compares them. Each step multiplies the running
     * value by 31 and adds the next field's hash, so equal configs give equal hashes. With field
     * hashes a and b, the first two steps give b + 31*a. Int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        var result = ViewUtils5.hashBoolean(enable);
        result = ViewUtils5.hashLong(batchDelayMs) + result * 31;
        result = ViewUtils5.hashBoolean(preloadClazz) + result * 31;
        result = ViewUtils5.hashBoolean(finishPreloadClazz) + result * 31;
        result = ViewUtils5.hashLong(preloadClazzDelayMs) + result * 31;
        result = ViewUtils5.hashLong(initCostTime) + result * 31;

        return result;
    }
}

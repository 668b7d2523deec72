/*
 * Immutable setting pair of an enable flag and a timeout, compared field by field. Two disabled
 * configs with different timeouts are still unequal.
 */
package app.ui;

public final class InitDataUrlSettingConfig {
    public final boolean enable;
    public final long timeout;

    /**
     * No range check runs, so zero or negative timeouts are stored as passed.
     */
    public InitDataUrlSettingConfig(boolean enable, long timeout) {
        this.enable = enable;
        this.timeout = timeout;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitDataUrlSettingConfig)) {
            return false;
        }
        InitDataUrlSettingConfig initDataUrlSettingConfig = (InitDataUrlSettingConfig) obj;
        if (!(this.enable == initDataUrlSettingConfig.enable)) {
            return false;
        }
        return this.timeout == initDataUrlSettingConfig.timeout;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31*hash(enable) + hashLong(timeout), covering the same fields equals
        // compares.
        return (ViewUtils5.hashBoolean(this.enable) * 31) + ViewUtils5.hashLong(this.timeout);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("InitDataUrlSettingConfig(");
        newBuilder.append("enable=");
        newBuilder.append(this.enable);
        newBuilder.append(", timeout=");
        newBuilder.append(this.timeout);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}

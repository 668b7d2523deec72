/*
 * Immutable pair of flags for the init hook, used as a value type. equals, hashCode and toString
 * all cover both fields.
 */
package app.ui;

public final class InitHookConfig implements BtmConfigContract {
    public final boolean enableInitHook;
    public final boolean disableOptimizeViewHierarchy;

    /**
     * Defaults are enableInitHook true and disableOptimizeViewHierarchy false.
     */
    public InitHookConfig() {
        this(true, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitHookConfig)) {
            return false;
        }
        InitHookConfig initHookConfig = (InitHookConfig) obj;
        if (this.enableInitHook != initHookConfig.enableInitHook) {
            return false;
        }
        return this.disableOptimizeViewHierarchy == initHookConfig.disableOptimizeViewHierarchy;
    }

    public final int hashCode() {
        // The first hash is multiplied by 31 before the second is added, so field order affects
        // the result and equal configs hash alike.
        return (ViewUtils2.hashBoolean(this.enableInitHook) * 31) + ViewUtils2.hashBoolean(this.disableOptimizeViewHierarchy);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("InitHookConfig(enableInitHook=").append(this.enableInitHook)
                .append(", mDisableOptimizeViewHierarchy=").append(this.disableOptimizeViewHierarchy).append(')'));
    }

    public InitHookConfig(boolean enableInitHook, boolean disableOptimizeViewHierarchy) {
        this.enableInitHook = enableInitHook;
        this.disableOptimizeViewHierarchy = disableOptimizeViewHierarchy;
    }
}

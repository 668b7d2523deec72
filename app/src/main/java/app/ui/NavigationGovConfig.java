/*
 * Holds one immutable enable flag for web navigation hijacking governance; the no-argument
 * constructor yields a disabled instance.
 */
package app.ui;

/** 网页跳转劫持插拔式配置 */
public final class NavigationGovConfig {
    public final boolean enable;

    public NavigationGovConfig(boolean enable) {
        this.enable = enable;
    }

    public NavigationGovConfig() {
        this(false);
    }

    // ========== equals / hashCode / toString ==========

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equality depends only on the flag.
        if (!(obj instanceof NavigationGovConfig)) {
            return false;
        }

        NavigationGovConfig other = (NavigationGovConfig) obj;

        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that equals treats as equal share a hash.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "NavigationGovConfig(enable=" + enable + ')';
    }
}

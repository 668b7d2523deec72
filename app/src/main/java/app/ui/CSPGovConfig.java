/*
 * Holds one immutable enable flag for content security policy governance; the no-argument
 * constructor yields a disabled instance.
 */
package app.ui;

/** 内容安全策略插拔式配置 */
public final class CSPGovConfig {
    public final boolean enable;

    public CSPGovConfig(boolean enable) {
        this.enable = enable;
    }

    public CSPGovConfig() {
        this(false);
    }

    // ========== equals / hashCode / toString ==========

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equality depends only on the flag.
        if (!(obj instanceof CSPGovConfig)) {
            return false;
        }

        CSPGovConfig other = (CSPGovConfig) obj;

        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that equals treats as equal share a hash.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CSPGovConfig(enable=" + enable + ')';
    }
}

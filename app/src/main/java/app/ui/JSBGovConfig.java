/*
 * Holds one immutable enable flag for JS bridge communication governance; the no-argument
 * constructor yields a disabled instance.
 */
package app.ui;

/** JS通信治理插拔式配置 */
public final class JSBGovConfig {
    public final boolean enable;

    public JSBGovConfig(boolean enable) {
        this.enable = enable;
    }

    public JSBGovConfig() {
        this(false);
    }

    // ========== equals / hashCode / toString ==========

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equality depends only on the flag.
        if (!(obj instanceof JSBGovConfig)) {
            return false;
        }

        JSBGovConfig other = (JSBGovConfig) obj;

        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that equals treats as equal share a hash.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "JSBGovConfig(enable=" + enable + ')';
    }
}

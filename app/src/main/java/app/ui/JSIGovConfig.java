/*
 * Holds one immutable enable flag for JSI injection and export governance; the no-argument
 * constructor yields a disabled instance.
 */
package app.ui;

/** JSI 注入导出插拔式配置 */
public final class JSIGovConfig {
    public final boolean enable;

    public JSIGovConfig(boolean enable) {
        this.enable = enable;
    }

    public JSIGovConfig() {
        this(false);
    }

    // ========== equals / hashCode / toString ==========

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equality depends only on the flag.
        if (!(obj instanceof JSIGovConfig)) {
            return false;
        }

        JSIGovConfig other = (JSIGovConfig) obj;

        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that equals treats as equal share a hash.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "JSIGovConfig(enable=" + enable + ')';
    }
}

/*
 * Immutable holder for an integer mode with value equality: two configs are equal exactly when
 * their modes match, and the hash is the mode itself.
 */
package app.ui;

public final class LazyLoadModeConfig {
    public final int mode;

    public LazyLoadModeConfig(int i) {
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyLoadModeConfig)) {
            return false;
        }
        LazyLoadModeConfig lazyLoadModeConfig = (LazyLoadModeConfig) obj;
        return this.mode == lazyLoadModeConfig.mode;
    }

    @Override
    public final int hashCode() {
        return this.mode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("LazyLoadControlProgressComponentConfig(mode=");
        sb.append(this.mode);
        sb.append(')');
        // The text uses the name LazyLoadControlProgressComponentConfig, so mode 2 prints as
        // LazyLoadControlProgressComponentConfig(mode=2).
        return StringBuilderUtils.build(sb);
    }
}

/*
 * Immutable config value with one disable flag that defaults to false. equals matches only
 * AudioConfig instances with the same flag, hashCode is computed from that same flag so equal
 * values hash alike, and toString prints AudioConfig(disable=...).
 */
package app.ui;

public final class AudioConfig implements BtmConfigContract {
    public final boolean disable;

    public AudioConfig() {
        this(false);
    }

    public AudioConfig(boolean disable) {
        this.disable = disable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioConfig)) {
            return false;
        }
        return this.disable == ((AudioConfig) obj).disable;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.disable);
    }

    @Override
    public final String toString() {
        return StringBuilderCache.release(StringBuilderCache.obtain().append("AudioConfig(disable=").append(this.disable).append(')'));
    }
}

/*
 * Config value with an enable flag that the constructor always sets to true. equals matches only
 * EventBusConfig instances with the same flag, hashCode is computed from the flag, and toString
 * prints EventBusConfig(enable=...).
 */
package app.ui;

public final class EventBusConfig implements BtmConfigContract {
    public final boolean enable;

    public EventBusConfig() {
        this.enable = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBusConfig)) {
            return false;
        }
        return this.enable == ((EventBusConfig) obj).enable;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.enable);
    }

    @Override
    public final String toString() {
        return StringBuilderCache.release(StringBuilderCache.obtain().append("EventBusConfig(enable=").append(this.enable).append(')'));
    }
}

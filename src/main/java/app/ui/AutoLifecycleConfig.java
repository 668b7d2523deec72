/*
 * Lifecycle configuration that names which ThreadHandlers kind backs a resource; RefCountRegistry
 * switches on handleType to choose the handle class.
 */
package app.ui;

public final class AutoLifecycleConfig implements LifecycleConfig {
    public final ThreadHandlers handleType;

    public AutoLifecycleConfig(ThreadHandlers threadHandlers) {
        this.handleType = threadHandlers;
    }

    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof AutoLifecycleConfig))
            return false;
        AutoLifecycleConfig another = (AutoLifecycleConfig) object;
        // Identity comparison is used here, which is correct equality for enum constants.
        return this.handleType == another.handleType;
    }

    public final int hashCode() {
        // A config built with a null handleType throws NullPointerException here.
        return this.handleType.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("AutoLifecycleConfig(handleType=").append(this.handleType).append(')');
        return StringBuilderUtils.toText(builder);
    }
}

/*
 * Immutable model with one flag marking whether routing came from commerce. Equality and hash use
 * only that flag.
 */
package app.ui;

public final class CRouterStatusModel {
    public final boolean isFromCommerce;

    /**
     * Defaults to false, so this constructor and CRouterStatusModel(false) give equal,
     * interchangeable values.
     */
    public CRouterStatusModel() {
        this(false);
    }

    public CRouterStatusModel(boolean isFromCommerce) {
        this.isFromCommerce = isFromCommerce;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CRouterStatusModel)) {
            return false;
        }
        return this.isFromCommerce == ((CRouterStatusModel) other).isFromCommerce;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isFromCommerce);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CRouterStatusModel(isFromCommerce=").append(this.isFromCommerce).append(')'));
    }
}

/*
 * Holds one lazily wrapped experiment int built from NewUserRequestsOptSupplier.
 */
package app.ui;

public final class NewUserRequestsOptHolder {
    public static final LazyValue newUserRequestsOpt = LazyFactory.create(new NewUserRequestsOptSupplier());
}

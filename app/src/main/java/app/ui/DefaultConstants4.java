/*
 * Final singleton subclass of ConstantsBase, reached as INSTANCE, that inherits defaultValue of
 * zero.
 */
package app.ui;

public final class DefaultConstants4 extends ConstantsBase {

    public static final DefaultConstants4 INSTANCE = new DefaultConstants4();

    public DefaultConstants4() {
        super();
    }
}

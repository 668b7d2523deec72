/*
 * A singleton feature setting keyed "is_ecom" whose default value is false.
 */
package app.ui;

public final class IsEcomKey extends FeatureSetting<Boolean> {
    public static final IsEcomKey INSTANCE = new IsEcomKey();

    public IsEcomKey() {
        super("is_ecom", Boolean.FALSE);
    }
}

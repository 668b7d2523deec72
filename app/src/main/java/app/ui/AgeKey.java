/*
 * Integer feature setting keyed "age" with default zero, exposed through the static INSTANCE.
 */
package app.ui;

public final class AgeKey extends app.ui.FeatureSetting<Integer> {
    public static final app.ui.AgeKey INSTANCE = new app.ui.AgeKey();

    public AgeKey() {
        super("age", 0);
    }
}

/*
 * Returns a SparkLiteCardHolder for every CardViewType. Types other than SPARK_LITE are first
 * reported through ErrorReporter22.
 */
package app.ui;

public final class RenderProviderFactory {
    public static final int ZERO = 0;

    public static SparkLiteCardHolder createContainer(CardViewType cardViewType) {
        // A null cardViewType throws NullPointerException at this switch.
        switch (cardViewType) {
            case SPARK_LITE:
                return new SparkLiteCardHolder();
            default:
                ErrorReporter22.reportError("ec_mmk_monitor, RenderProviderFactory.createContainer un-support " + cardViewType);
                return new SparkLiteCardHolder();
        }
    }
}

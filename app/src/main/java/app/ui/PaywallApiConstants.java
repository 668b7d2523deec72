package app.ui;

/**
 * Shared instance exposed through {@link InsightApi}.
 */
public final class PaywallApiConstants {
    /**
     * Created eagerly when the class loads; InsightApi exposes this same instance.
     */
    public static final PaywallApiConstants instance = new PaywallApiConstants();
}

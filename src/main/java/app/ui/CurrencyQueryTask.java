/*
 * Returns the currency from ExperimentTracker.getIapCurrency and ignores both of its arguments.
 */
package app.ui;

public final class CurrencyQueryTask extends ExchangeTransformBase implements QueryTask {
    @Override
    public final Object run(Object obj, CoroutineContinuation continuation) {
        // Any Exception is logged to analytics and to the logger, and an empty string is returned
        // so the caller sees no failure.
        try {
            return ExperimentTracker.getInstance().getIapCurrency();
        } catch (Exception e) {
            Analytics5.logError("ttlive_wallet_recharge_query_iap_currency", e);
            Logger26.error("CurrencyQueryTask", e);
            return "";
        }
    }
}

/*
 * Builds an ExchangeState2 by copying the result's status code and error and keeping a reference
 * to the result; the params and both callbacks stay null.
 */
package app.ui;

public final class ExchangeParamsFactory {
    public static ExchangeState2 create(ExchangeResult exchangeResult) {
        ExchangeState2 exchangeState = new ExchangeState2();
        exchangeState
                .code = exchangeResult.statusCode;
        exchangeState
                .error = exchangeResult.error;
        exchangeState
                .config = exchangeResult;
        return exchangeState;
    }
}

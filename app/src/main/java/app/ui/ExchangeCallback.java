/*
 * Two-way outcome callback: success carries no data, failure carries its cause.
 */
package app.ui;

public interface ExchangeCallback {
    void onFailed(Throwable e);

    void onSuccess();
}

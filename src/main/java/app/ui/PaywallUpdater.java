package app.ui;

/**
 * Interface for receiving batch progress.
 */
public interface PaywallUpdater {
    <T> void onRequestComplete(PaywallRequest<T> paywallRequest);

    <T> void onRequestResult(PaywallRequest<T> paywallRequest, T result, String reason);

    <T> void onRequestStart(PaywallRequest<T> paywallRequest);

    <T> void onRequestQueued(PaywallRequest<T> paywallRequest);
}

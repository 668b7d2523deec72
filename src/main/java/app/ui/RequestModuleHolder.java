/*
 * Holds the request init param, null until NetworkModule.onStart assigns it.
 */
package app.ui;

/**
 * Request holder.
 */
public final class RequestModuleHolder {
    public RequestInitParam requestHandler;
}

/*
 * Contract for accepting the interceptor that receives dispatched key events.
 */
package app.ui;

public interface KeyImeChangeRegistrar {
    void setKeyImeChangeListener(KeyEventInterceptor interceptor);
}

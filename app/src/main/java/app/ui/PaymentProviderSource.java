/*
 * Interface whose only member exposes the shared DefaultActivityProvider instance to implementers.
 */
package app.ui;

@StrategyMarker
public interface PaymentProviderSource {

    DefaultActivityProvider DEFAULT_PROVIDER = DefaultActivityProvider.INSTANCE;
}

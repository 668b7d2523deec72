/*
 * Exposes the shared front-flash strategy provider as a constant on the interface.
 */
package app.ui;

public interface FrontFlashStrategy {
   FrontFlashStrategyProvider PROVIDER = FrontFlashStrategyProvider.INSTANCE;
}

/*
 * Declares a provider with an init step and an accessor for a Logger6 instance.
 */
package app.ui;

public interface BeautyLoggerProvider {
    void init();
    Logger6 getLogger();
}

/*
 * Empty interface; PusherConfigBuilder keeps an instance of it in its pushSettings field.
 */
package app.ui;

public interface PushSettings2 {
}

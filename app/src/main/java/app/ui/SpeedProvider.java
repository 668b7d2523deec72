/*
 * Contract for anything that supplies a float speed value.
 */
package app.ui;

public interface SpeedProvider {
    float getSpeed();
}

/*
 * Interface reporting network speed as boxed max and min values, an int speed and a float current
 * speed.
 */
package app.ui;

public interface NetworkSpeedProvider {

    Float getMaxSpeed();

    Float getMinSpeed();

    int getNetworkSpeed();

    float getCurrentSpeed();

}

/*
 * EventParam binding the name location_num to Integer values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class LocationNumKey extends EventParam<Integer> {
    public static final LocationNumKey INSTANCE = new LocationNumKey();

    public LocationNumKey() {
        super("location_num");
    }
}

/*
 * EventParam binding the name location_area to Integer values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class LocationAreaKey extends EventParam<Integer> {
    public static final LocationAreaKey INSTANCE = new LocationAreaKey();

    public LocationAreaKey() {
        super("location_area");
    }
}

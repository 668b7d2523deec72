/*
 * Contract for adding and removing ShootStateCallback listeners on a registry.
 */
package app.ui;

public interface CameraCallbackRegistry {
    public void addShootStateCallback(ShootStateCallback shootRecordCallback);

    public void removeShootStateCallback(ShootStateCallback shootRecordCallback);
}

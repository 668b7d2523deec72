/*
 * Empty base type for service states; DetectorStateHandler acts only on the ActiveState form.
 */
package app.ui;

public abstract class ServiceState {
}

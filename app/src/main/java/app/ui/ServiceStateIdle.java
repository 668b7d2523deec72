/*
 * Stateless idle service state, shared as the single INSTANCE.
 */
package app.ui;

public final class ServiceStateIdle extends ServiceState {
   public static final ServiceStateIdle INSTANCE = new ServiceStateIdle();
}

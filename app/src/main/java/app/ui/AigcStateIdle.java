/*
 * Stateless navigation event exposed as one shared INSTANCE object.
 */
package app.ui;

public final class AigcStateIdle extends BaseEditNavigationEvent {
    public static final AigcStateIdle INSTANCE = new AigcStateIdle();
}

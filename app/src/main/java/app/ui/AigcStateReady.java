/*
 * One shared, field-free navigation event reachable via INSTANCE.
 */
package app.ui;

public final class AigcStateReady extends BaseEditNavigationEvent {
    public static final AigcStateReady INSTANCE = new AigcStateReady();
}

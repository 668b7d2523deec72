/*
 * Memberless singleton state, shared through its one INSTANCE object.
 */
package app.ui;

public final class DefaultState3 extends AbstractSingletonBase {
    public static final DefaultState3 INSTANCE = new DefaultState3();
}

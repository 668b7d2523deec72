/*
 * Tickable2 implementation shared through one eagerly created INSTANCE.
 */
package app.ui;

public final class DismissCallback2 implements Tickable2 {

    public static final DismissCallback2 INSTANCE = new DismissCallback2();

    @Override
    public void tick() {
        throw null;
    }
}

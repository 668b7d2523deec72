/*
 * A HitTester whose hit check reports true on every call.
 */
package app.ui;

public final class AlwaysHitTester implements HitTester {
    @Override
    public final boolean hit() {
        return true;
    }
}

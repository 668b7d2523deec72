/*
 * Implements IndexMapper by returning every index unchanged, so positions pass straight through.
 */
package app.ui;

public final class IdentityIndexMapper implements IndexMapper {
    @Override
    public final int mapIndex(int index) {
        return index;
    }
}

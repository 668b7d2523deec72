/*
 * Index mapper that returns each index unchanged, so 5 maps to 5.
 */
package app.ui;

public final class IdentityIndexMapper2 implements IndexMapper2 {
    @Override public int mapIndex(int i) { return i; }
}

/*
 * Single-method callback that receives two boolean flags to apply together.
 */
package app.ui;

public interface BooleanPairCallback {
    void applyFlags(boolean flagA, boolean flagB);
}

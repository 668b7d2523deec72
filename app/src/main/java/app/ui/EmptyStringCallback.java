/*
 * Implements StringCallback4 with an onResult that ignores the string it receives.
 */
package app.ui;

public final class EmptyStringCallback implements StringCallback4 {
    @Override
    public final void onResult(String str) {
    }
}

/*
 * Key string plus three flags; matchesKey needs a non-null key equal to the argument, so a fresh
 * instance matches "".
 */
package app.ui;

public final class PlayerKeyState {
    public String key = "";
    public boolean keyPending;
    public boolean keyReset;
    public boolean keyMatched;

    public final boolean matchesKey(String other) {
        String current = this.key;
        if (current != null && current.equals(other)) {
            return true;
        }
        return false;
    }
}

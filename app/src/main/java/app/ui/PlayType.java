/*
 * Two play types, invite and apply, each carrying a public integer value, 0 and 1.
 */
package app.ui;

public enum PlayType {
    PLAYTYPE_INVITE(0),
    PLAYTYPE_APPLY(1);
    
    public int value;

    private PlayType(int value) {
        this.value = value;
    }
}

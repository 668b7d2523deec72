/*
 * Immutable carrier of three text fields set once in the constructor; nothing is checked, so any
 * of them may be null.
 */
package app.ui;

public final class TakoActionInfo {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;

    public TakoActionInfo(String primaryText, String secondaryText, String tertiaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}

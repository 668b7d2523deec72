/*
 * Immutable holder for three char sequences, primary, secondary and tertiary, each stored exactly
 * as the constructor receives it in a public final field.
 */
package app.ui;

public final class RankTextTriple {
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final CharSequence tertiaryText;

    public RankTextTriple(final CharSequence primaryText, final CharSequence secondaryText, final CharSequence tertiaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}

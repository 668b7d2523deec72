/*
 * Action sheet item holding one final CharSequence as its text.
 */
package app.ui;

public final class CharSequenceHolder extends ActionSheetItem {
    public final CharSequence text;

    public CharSequenceHolder(CharSequence charSequence) {
        this.text = charSequence;
    }
}

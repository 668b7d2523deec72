/*
 * Exposes a CharSequence as a Kotlin Sequence of strings; each iterator() call wraps the same text
 * in a new CharSequenceIterator.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class CharSequenceSequence implements Sequence<String> {
    public final CharSequence text;

    public CharSequenceSequence(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final Iterator<String> iterator() {
        return new CharSequenceIterator(text);
    }
}

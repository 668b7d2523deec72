/*
 * One shared TypedItem instance whose type parameter is CharSequence.
 */
package app.ui;

public final class CharSequenceItem extends TypedItem<CharSequence> {
    public static final CharSequenceItem INSTANCE = new CharSequenceItem();
}

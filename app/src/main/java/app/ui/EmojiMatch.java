/*
 * Immutable record of one bracketed emoji tag found in text: its start and end offsets, a drawable
 * that may be null, and the tag text.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class EmojiMatch {
    public final Drawable drawable;
    public final int end;
    public final int start;
    public final String tag;

    public EmojiMatch(int start, int end, Drawable drawable, String tag) {
        this.start = start;
        this.end = end;
        this.tag = tag;
        this.drawable = drawable;
    }
}

/*
 * Returns an empty replacement for every edit, so inserted or pasted text is dropped; deletions,
 * whose source is already empty, still apply.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class BlockAllInputFilter implements InputFilter {
    public static final BlockAllInputFilter INSTANCE = new BlockAllInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return "";
    }
}

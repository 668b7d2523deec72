package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * ImeProvider that reports no input method at all: inactive, with a null token and a null view,
 * whatever manager is passed. One shared instance is exposed as INSTANCE.
 */
public final class NoOpImeProvider extends ImeProvider {
    public static final NoOpImeProvider INSTANCE = new NoOpImeProvider();

    @Override
    public final boolean isImeActive(InputMethodManager inputMethodManager) {
        return false;
    }

    @Override
    public final Object getImeToken(InputMethodManager inputMethodManager) {
        return null;
    }

    @Override
    public final View getImeView(InputMethodManager inputMethodManager) {
        return null;
    }
}

/*
 * Abstract source of input-method state: a token, a view and an active flag, each read through a
 * given manager.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class ImeProvider {
    public abstract Object getImeToken(InputMethodManager imm);

    public abstract View getImeView(InputMethodManager imm);

    public abstract boolean isImeActive(InputMethodManager imm);
}

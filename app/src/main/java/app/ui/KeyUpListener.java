/*
 * Key-release callback that receives an int and a KeyEvent and returns a boolean.
 */
package app.ui;

import android.view.KeyEvent;

public interface KeyUpListener {
    boolean onKeyUp(final int p0, final KeyEvent p1);
}

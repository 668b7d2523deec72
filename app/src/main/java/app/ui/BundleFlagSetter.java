/*
 * A one-method callback that takes a Bundle, a string and a boolean.
 */
package app.ui;

import android.os.Bundle;

public interface BundleFlagSetter {
    void putFlag(Bundle bundle, String s, boolean v);
}

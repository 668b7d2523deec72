/*
 * Declares a one-method contract whose implementations receive an Android Context in init.
 */
package app.ui;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}

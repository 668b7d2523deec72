/*
 * Shared click listener that sets the common Logger's level to 2 on every click and ignores the
 * clicked view.
 */
package app.ui;

import android.view.View;

import com.bytedance.common.utility.Logger;

public final class LogLevelClickListener implements View.OnClickListener {

    public static final LogLevelClickListener INSTANCE = new LogLevelClickListener();

    @Override
    public final void onClick(View view) {
        Logger.setLogLevel(2);
    }
}

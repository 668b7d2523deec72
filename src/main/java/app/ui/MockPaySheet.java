/*
 * Base class for a mock pay sheet. show logs the context and the debug-environment flag, then
 * calls showMockUI whatever that flag returned. Subclasses supply the flag, the UI and the
 * TuxSheet.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public abstract class MockPaySheet {
    public TuxSheet sheet;

    public abstract boolean isMockDebugEnv();

    public abstract void showMockUI(Activity context);

    public abstract TuxSheet createSheet();

    public final void show(Activity context) {
        boolean isDebug = isMockDebugEnv();
        int logLevel = LogSettings.level;
        StringBuilderUtils.logMessage(
                StringBuilderUtils.obtain()
                        .append("showMockUI, context:").append(context)
                        .append(", isMockDebugEnv:").append(isDebug)
        );
        showMockUI(context);
    }
}

/*
 * Returns the installed APK path from the app's own ApplicationInfo, found through the context in
 * AppContextHolder8, and falls back to publicSourceDir when sourceDir is null.
 */
package app.battery;

import app.ui.ViewUtils5;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class SourceDirProvider extends PointerDelta.ServiceStub {
    @Override
    public final Object invoke(long j, int i, String str, Object obj) {
        Context context = AppContextHolder8.instance.context;
        ApplicationInfo applicationInfo = ViewUtils5.getApplicationInfo(context.getPackageManager(), context.getPackageName(), 0);
        String str2 = applicationInfo.sourceDir;
        return str2 == null ? applicationInfo.publicSourceDir : str2;
    }
}

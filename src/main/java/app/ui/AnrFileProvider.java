/*
 * Supplies crash files only for ANR crashes: the single ResAltasCore.anrFile when it is set,
 * exists and is non-empty, and null in every other case.
 */
package app.ui;

import com.bytedance.crash.CrashType;

import java.io.File;

public final class AnrFileProvider extends BaseCrashFileProvider {
    @Override
    public final File[] getCrashFiles(CrashType crashType) {
        if (crashType == CrashType.ANR) {
            File file = ResAltasCore.anrFile;
            if (file != null && file.exists() && file.length() > 0) {
                return new File[]{file};
            }
        }
        return null;
    }
}

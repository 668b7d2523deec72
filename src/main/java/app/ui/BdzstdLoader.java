/*
 * Loads the bdzstd native library through Librarian, with LoadSoLancet calls before and after it;
 * a static flag, checked under the class lock, skips repeat calls.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;

public final class BdzstdLoader {
    public static boolean loaded = false;

    public static synchronized void loadBdzstd() {
        if (loaded) {
            return;
        }
        String soName = "bdzstd";
        LoadSoLancet.LIZIZ(soName);
        long startTime = SystemClock.uptimeMillis();
        Librarian.LJ(soName);
        LoadSoLancet.LIZJ(startTime, soName);
        LoadSoLancet.LIZ(soName);
        // Set last, so a load that throws leaves the flag false and the next call tries again.
        loaded = true;
    }
}

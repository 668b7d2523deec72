/*
 * Uncaught-exception handler that passes each thread and throwable to
 * LaunchCrashGuard.doGuardIfNeed with false as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.crash.launchguard.LaunchCrashGuard;

public final class LaunchGuardHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        LaunchCrashGuard.doGuardIfNeed(thread, th, false);
    }
}

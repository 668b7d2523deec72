/*
 * Singleton IInitAppLogHook that forwards the init start, finish, error-code mapping, delay and
 * enabled checks to one hook obtained from InitAppLogHolder.hook.
 */
package app.ui;

import com.tiktok.ttf.applog.init.IInitAppLogHook;

public final class InitAppLogHookHolder implements IInitAppLogHook {

    public static final InitAppLogHookHolder INSTANCE = new InitAppLogHookHolder();

    public final IInitAppLogHook hook;

    public InitAppLogHookHolder() {
        // Runs while INSTANCE is created during class initialization, so the hook is fixed from
        // then on.
        hook = (IInitAppLogHook) InitAppLogHolder.hook.getValue();
    }

    @Override
    public void onInit() {
        hook.onInit();
    }

    @Override
    public int getErrorCode(Exception e) {
        return hook.getErrorCode(e);
    }

    @Override
    public long getInitDelay() {
        return hook.getInitDelay();
    }

    @Override
    public boolean isInitEnabled() {
        return hook.isInitEnabled();
    }

    @Override
    public void onInitFinished() {
        hook.onInitFinished();
    }
}

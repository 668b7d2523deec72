/*
 * Singleton facade over the debug net-type options held by IMDebugNetTypeOptionsHolder, read fresh
 * on each call so changes show at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.debug.api.IIMDebugNetTypeOptions;

public final class DebugNetTypeOptions implements IIMDebugNetTypeOptions {
    public static final DebugNetTypeOptions INSTANCE = new DebugNetTypeOptions();

    public DebugNetTypeOptions() {
    }

    @Override
    public final boolean isEnabled() {
        IIMDebugNetTypeOptions.netTypeOptionsFactory.getClass();
        IIMDebugNetTypeOptions current = IMDebugNetTypeOptionsHolder.INSTANCE.getValue();
        // Missing options count as disabled.
        return current != null && current.isEnabled();
    }

    @Override
    public final int getNetType() {
        IIMDebugNetTypeOptions.netTypeOptionsFactory.getClass();
        IIMDebugNetTypeOptions current = IMDebugNetTypeOptionsHolder.INSTANCE.getValue();
        // Missing options give net type 0.
        return current != null ? current.getNetType() : 0;
    }
}

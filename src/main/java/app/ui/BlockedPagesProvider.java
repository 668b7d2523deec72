/*
 * On each invoke, returns ListUtils17.plus applied to the settings' blockedV1Page value and its
 * blockedPages list. The settings are read at call time, not at construction.
 */
package app.ui;

import com.bytedance.pia.core.setting.Settings;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BlockedPagesProvider extends Lambda implements Function0 {
    public final Settings settings;

    @Override
    public final Object invoke() {
        Settings settings = this.settings;
        List<String> blockedPages = settings.blockedPages;
        return ListUtils17.plus(settings.blockedV1Page, blockedPages);
    }

    public BlockedPagesProvider(Settings settings) {
        // Arity 0: the function takes no arguments.
        super(0);
        this.settings = settings;
    }
}

/*
 * Supplies the integer the primary settings provider returns for "anr_main_and_render_thread_opt",
 * passing 0 with the key; AnrMainRenderThreadOptLazy runs it on first access.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AnrMainRenderThreadOptFactory extends Lambda<Integer> implements Function0<Integer> {

    public AnrMainRenderThreadOptFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return (Integer) SettingsManager2.getPrimaryProvider()
            .getValueOrDefault(31744, 0, "anr_main_and_render_thread_opt", true);
    }
}

/*
 * Returns the component_unify_timing_settings integer, fetched with getIntValue from the
 * SettingsManager singleton rather than from SettingsManager2 like the neighbouring providers, and
 * queried afresh on every invoke.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentUnifyTimingProvider extends Lambda<Integer> implements Function0<Integer> {
    public ComponentUnifyTimingProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager.getInstance().getIntValue("component_unify_timing_settings", 0);
    }
}

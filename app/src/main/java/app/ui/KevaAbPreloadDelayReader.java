package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class KevaAbPreloadDelayReader extends Lambda<Integer> implements Function0<Integer> {
    public KevaAbPreloadDelayReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Reads keva_and_ab_preload_delay on each invoke; 0 is passed as the default.
        return Keva.getRepo("ab_repo_cold_boot").getInt("keva_and_ab_preload_delay", 0);
    }
}

package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class ApplogBatchReader extends Lambda<Integer> implements Function0<Integer> {
    public ApplogBatchReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Reads applog_batch from the cold boot repo on each invoke; default 0.
        return Keva.getRepo("ab_repo_cold_boot").getInt("applog_batch", 0);
    }
}

package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ApplogBatchReader extends _0mlQ implements Function0<Integer> {
    public ApplogBatchReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Reads applog_batch from the cold boot repo on each invoke; default 0.
        return Keva.getRepo("ab_repo_cold_boot").getInt("applog_batch", 0);
    }
}

package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class BgTaskSumTimeReader extends _0mlQ implements Function0<Long> {
    public BgTaskSumTimeReader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // Reads bg_task_sum_time on each invoke; 0 is passed as the default.
        return Long.valueOf(Keva.getRepo("ab_repo_cold_boot").getLong("bg_task_sum_time", 0));
    }
}

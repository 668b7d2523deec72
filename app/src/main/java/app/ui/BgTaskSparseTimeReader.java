package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class BgTaskSparseTimeReader extends Lambda<Long> implements Function0<Long> {
    public BgTaskSparseTimeReader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // Reads bg_task_sparse_time on each invoke; 0 is passed as the default.
        return Long.valueOf(Keva.getRepo("ab_repo_cold_boot").getLong("bg_task_sparse_time", 0));
    }
}

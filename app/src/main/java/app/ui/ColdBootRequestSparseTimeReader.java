package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class ColdBootRequestSparseTimeReader extends Lambda<Long> implements Function0<Long> {
    public ColdBootRequestSparseTimeReader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // Reads cold_boot_request_sparse_time from ab_repo_cold_boot on each invoke, passing 0 as
        // default.
        return Long.valueOf(Keva.getRepo("ab_repo_cold_boot").getLong("cold_boot_request_sparse_time", 0));
    }
}

/*
 * Stateless singleton consumer that ignores the value it gets and shows a fixed string message
 * between a matching pair of trace calls.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import app.common.AccountService;

public final class CoverNewLoadConsumer<T> implements Consumer2 {
    public static final CoverNewLoadConsumer INSTANCE = new CoverNewLoadConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("CoverExtKt@ad6c.loadMultiVideoEditCoverNew$4");
        ViewVisibility4.showMessage(R.string.m9z, AccountService.INSTANCE);
        TraceLogger.endSection("CoverExtKt@ad6c.loadMultiVideoEditCoverNew$4");
    }
}

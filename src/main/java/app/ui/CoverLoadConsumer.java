/*
 * Stateless singleton consumer that ignores its argument and shows a fixed string message,
 * wrapping the call in a named trace section.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import app.common.AccountService;

public final class CoverLoadConsumer<T> implements Consumer2 {
    public static final CoverLoadConsumer INSTANCE = new CoverLoadConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("CoverExtKt@ad6c.loadMultiVideoEditCover$5");
        ViewVisibility4.showMessage(R.string.m9z, AccountService.INSTANCE);
        TraceLogger.endSection("CoverExtKt@ad6c.loadMultiVideoEditCover$5");
    }
}

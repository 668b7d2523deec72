/*
 * Delegates every error to a DetailSettingErrorAction captured once at construction; the call is
 * framed by begin and end trace marks, and the end mark is skipped if the action throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailDeletePostFailConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public DetailDeletePostFailConsumer(DetailSettingErrorAction detailSettingErrorAction) {
        this.onError = detailSettingErrorAction;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.deletePost$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@ca2c.deletePost$2");
    }
}

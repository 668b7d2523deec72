/*
 * Delegates each received error to a PgcGuestSettingErrorAction fixed at construction, invoked as
 * a Function1 from Throwable to Unit between paired begin and end trace marks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedExitSpaceErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FeedExitSpaceErrorConsumer(PgcGuestSettingErrorAction pgcGuestSettingErrorAction) {
        this.onError = pgcGuestSettingErrorAction;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@f727.exitSpace$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@f727.exitSpace$2");
    }
}

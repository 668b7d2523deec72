/*
 * Callback that forwards each CommentUnsubscriptionEvent to the VideoDiggAssem view model's
 * handleUnsubscriptionEvent. Any other argument type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggResultSubmitter extends LambdaBase implements Function2 {
    public DiggResultSubmitter() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        ((VideoDiggAssem) receiver).getDiggVM().handleUnsubscriptionEvent((CommentUnsubscriptionEvent) arg);
        return Unit.INSTANCE;
    }
}

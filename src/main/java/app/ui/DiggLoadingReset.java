/*
 * Callback that clears notifyDescBottom on a VideoDiggAssem whenever it receives a non-null value,
 * undoing what DiggCompleteHandler sets.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggLoadingReset extends LambdaBase implements Function2 {
    public DiggLoadingReset() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        VideoDiggAssem videoDiggAssem = (VideoDiggAssem) receiver;
        if (arg != null) {
            // With the flag false, DiggStateBinder stops posting the selection to the
            // description-bottom view model.
            videoDiggAssem.notifyDescBottom = false;
        }
        return Unit.INSTANCE;
    }
}

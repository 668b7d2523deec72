/*
 * Two-argument callback on a VideoDiggAssem. For any non-null value it sets notifyDescBottom and
 * schedules DiggSubscribeTask on the main thread. A null value does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggCompleteHandler extends LambdaBase implements Function2 {
    public DiggCompleteHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        VideoDiggAssem videoDiggAssem = (VideoDiggAssem) receiver;
        if (arg != null) {
            // While this flag is true, DiggStateBinder also posts the selected state to the
            // description-bottom view model.
            videoDiggAssem.notifyDescBottom = true;
            MainThreadUtils.runOnMainThread(new DiggSubscribeTask(videoDiggAssem));
        }
        return Unit.INSTANCE;
    }
}

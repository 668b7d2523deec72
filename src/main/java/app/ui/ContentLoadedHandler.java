/*
 * Reacts to a OneShot signal: when it is present and consume() yields a value, it posts
 * ScrollToSavedPositionTask on the list view, which scrolls to the event section index stored by
 * ContentListUpdater.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopMainContentListAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLoadedHandler extends BaseLambda implements Function2 {
    public final OneStopMainContentListAssem $assem;

    public ContentLoadedHandler(OneStopMainContentListAssem oneStopMainContentListAssem) {
        super(2);
        this.$assem = oneStopMainContentListAssem;
    }

    @Override
    public final Object invoke(Object mainPageState, Object o1) {
        // The first argument is not used, and a null list view means no task is posted.
        OneShot oneShot = (OneShot) o1;
        if (!(oneShot == null || oneShot.consume() == null)) {
            PowerList powerList = this.$assem.recyclerView;
            if (powerList != null) {
                // scroll to the saved position after 150 ms
                HandlerHook.viewPostDelay(powerList, new ScrollToSavedPositionTask(this.$assem),
                        150L);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a fragment event to the EventSink registered for the held assem. handleEvent puts the
 * non-null source, the non-null target and the assem's host activity into a list, in that order.
 * It then looks up CollectMobileFromTTFragment.eventSinks by the args' errorMsg and dispatches the
 * success flag, response, list, target and message. If no sink is registered under that key, the
 * event is dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTFragment;

import java.util.ArrayList;

public final class CollectMobileResultCallback implements FragmentEventHandler {
    public final CollectMobileFromTTAssem assem;

    public CollectMobileResultCallback(CollectMobileFromTTAssem collectMobileFromTTAssem) {
        this.assem = collectMobileFromTTAssem;
    }

    @Override
    public final void handleEvent(boolean isSuccess, Object response, HostActivity source, HostActivity target, String message) {
        // Entries keep their order and nulls are skipped, so a null source with a present target
        // and host gives [target, host].
        ArrayList assemTree = new ArrayList();
        CollectMobileFromTTAssem collectMobileFromTTAssem = this.assem;
        if (source != null) {
            assemTree.add(source);
        }
        if (target != null) {
            assemTree.add(target);
        }
        HostActivity hostActivity = FragmentUtils2.getHostActivity(collectMobileFromTTAssem);
        if (hostActivity != null) {
            assemTree.add(hostActivity);
        }
        String str = this.assem.getArgs().errorMsg;
        EventSink eventSink = CollectMobileFromTTFragment.eventSinks.get(str);
        if (eventSink != null) {
            eventSink.dispatch(isSuccess, response, assemTree, target, message);
        }
    }
}

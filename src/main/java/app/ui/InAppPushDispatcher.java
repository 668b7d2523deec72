/*
 * Rebuilds InAppPushManager's push lists from the task registry and shows the first push. invoke
 * unboxes its numeric argument without using it and calls InAppPushManager.clearAllPushes. It then
 * reads registry entry 6 as a list of InAppPush and files each push by control.type: 1 into
 * firstPushes, 2 into queuedPushes, 3 into the other list. Pushes with no control, a null type or
 * any other type are dropped. Finally the queued list is sorted and only the head of firstPushes
 * is passed to enqueueOrShow.
 */
package app.ui;

import Y.AComparatorS24S0000000_8;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.Control;
import com.bytedance.touchpoint.api.model.InAppPush;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InAppPushDispatcher extends Lambda implements Function1 {
    public InAppPushDispatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        InAppPushManager.clearAllPushes();

        TaskRegistry registry = TaskRegistry.getInstance();
        // A null list skips the filing loop, but the sort and show steps still run on whatever the
        // lists already hold.
        List pushList = registry.getAll(6);
        if (pushList != null) {
            for (InAppPush push : (List<InAppPush>) pushList) {
                Control control = push.control;
                if (control != null) {
                    Integer type = control.type;
                    if (type != null) {
                        // Example: a push whose control.type is 2 goes to queuedPushes and is
                        // ordered by the sort below; a type of 4 is discarded.
                        if (type.intValue() == 1) {
                            // The casts require the manager's lists to be ArrayList instances; any
                            // other List type throws ClassCastException here.
                            ArrayList first = (ArrayList) InAppPushManager.firstPushes;
                            first.add(push);
                        } else if (type.intValue() == 2) {
                            ArrayList queued = (ArrayList) InAppPushManager.queuedPushes;
                            queued.add(push);
                        } else if (type.intValue() == 3) {
                            ArrayList other = (ArrayList) InAppPushManager.INSTANCE.getOtherPushes();
                            other.add(push);
                        }
                    }
                }
            }
        }

        ArrayList queued = (ArrayList) InAppPushManager.queuedPushes;
        if (!queued.isEmpty()) {
            // A single-element list is already in order, so the sort runs only for two or more
            // entries.
            if (queued.size() > 1) {
                ListSorter2.sort(queued, new AComparatorS24S0000000_8(31));
            }
        }

        ArrayList<InAppPush> firstPushes = (ArrayList) InAppPushManager.firstPushes;
        if (!firstPushes.isEmpty()) {
            // Only the first element is handed on; the other firstPushes entries stay in the list
            // and are not touched here.
            InAppPushManager.INSTANCE.enqueueOrShow(ListProtector.get(firstPushes, 0));
        }
        return Unit.INSTANCE;
    }
}

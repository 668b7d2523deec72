/*
 * A two-argument function object. When its second argument is non-null, it clears the container's
 * priority list and sets a fresh empty one. If the container has FCP nodes, it also resets every
 * component in the policy protocol map. The second argument is only checked for null and is never
 * read.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriorityResetAction extends Lambda
        implements Function2 {
    @Override
    public final Object invoke(Object videoTagContainer, Object oneShot) {
        // Throws ClassCastException if the first argument is not a VideoTagContainer.
        VideoTagContainer videoTagContainer2 = (VideoTagContainer) videoTagContainer;
        if (oneShot != null) {
            if (videoTagContainer2.hasFcpNodes()) {
                TagPolicyState policyState = videoTagContainer2.getPolicyState();
                CopyOnWriteArrayList<PriorityProtocol> priorities = policyState.priorityList.getValue();
                if (priorities != null) {
                    // The old list is emptied in place, so anyone holding that reference also sees
                    // it empty. A new empty list is then set.
                    priorities.clear();
                }
                LiveDataUtils.setValue(policyState.priorityList, new CopyOnWriteArrayList<>());
                // Each map value is cast to FcpComponent and reset; a value of any other type
                // throws ClassCastException.
                for (Map.Entry<String, BindingPresenter> entry : policyState.getProtocolMap().entrySet()) {
                    ((FcpComponent<FcpNodeProtocol>) entry.getValue()).reset();
                }
            } else {
                // Without FCP nodes, only the priority list is cleared and components are left
                // untouched.
                TagPolicyState policyState = videoTagContainer2.getPolicyState();
                CopyOnWriteArrayList<PriorityProtocol> priorities = policyState.priorityList.getValue();
                if (priorities != null) {
                    priorities.clear();
                }
                LiveDataUtils.setValue(policyState.priorityList, new CopyOnWriteArrayList<>());
            }
        }
        return Unit.INSTANCE;
    }

    public PriorityResetAction() {
        super(2);
    }

}

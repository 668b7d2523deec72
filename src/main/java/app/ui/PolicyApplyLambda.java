/*
 * Brings each component's display flag on a slot controller's renderer in line with the
 * controller's current standardized state. invoke reads the requested-displayed, occupied and
 * total component lists from the slot delegate's state. For each tag in the total list, it enables
 * and sets the flag when the tag is requested for display, and disables and clears it otherwise.
 * It then records a trace of whether the tag was occupied and displayed, and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PolicyApplyLambda extends LambdaBase implements Function0 {

    public final SlotController policy;

    public PolicyApplyLambda(SlotController policy) {
        super(0);
        this.policy = policy;
    }

    /**
     * A null requestDisplayedComponents list hides every component; a null occupied list marks
     * every component as not occupied.
     */
    private void applyComponent(SlotController slotController, String componentTag, List<String> requestDisplayedComponents, List<String> occupiedSlotComponents) {
        boolean displayed = false;
        boolean occupied = false;
        if (requestDisplayedComponents != null && requestDisplayedComponents.contains(componentTag)) {
            displayed = true;
            slotController.renderer.enableFlag(componentTag);
            slotController.renderer.setFlag(componentTag, true);
        } else {
            slotController.renderer.disableFlag(componentTag);
            slotController.renderer.setFlag(componentTag, false);
        }
        if (occupiedSlotComponents != null && occupiedSlotComponents.contains(componentTag)) {
            occupied = true;
        }
        slotController.recordFcpTrace(componentTag, occupied, displayed);
    }

    @Override
    public final Object invoke() {
        FcpStandardizeState totalState;
        FcpStandardizeState occupiedState;
        FcpStandardizeState displayState;
        List<String> collection = null;
        // The delegate's state is fetched once per list, three times in all, so each list reflects
        // the state at the moment it is read.
        if (policy.slotDelegate != null) {
            displayState = policy.slotDelegate.getState();
        } else {
            displayState = null;
        }
        List<String> display = null;
        if (displayState != null) {
            display = displayState.requestDisplayedComponents;
        }
        if (policy.slotDelegate != null) {
            occupiedState = policy.slotDelegate.getState();
        } else {
            occupiedState = null;
        }
        if (occupiedState != null) {
            collection = occupiedState.occupiedSlotComponents;
        }
        if (policy.slotDelegate != null) {
            totalState = policy.slotDelegate.getState();
        } else {
            totalState = null;
        }
        if (totalState != null) {
            List<String> list = totalState.totalComponents;
            // With no delegate, no state or no total list, no flags change and no traces are
            // recorded.
            if (list != null) {
                SlotController slotController = policy;
                for (String componentTag : list) {
                    applyComponent(slotController, componentTag, display, collection);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

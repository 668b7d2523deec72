/*
 * Bridge action that rebuilds the dynamic container's view from its current data, taking the
 * container from the communication context's reference.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Map;

public final class ContainerDataMethod implements ActionHandler7 {
    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        DynamicContainer dynamicContainer;
        Reference reference = seaPdpCommunicationContext.containerRef;
        if (reference != null) {
            // The reference may have been cleared, so get() can return null even when the
            // reference exists; both cases map to DYNAMIC_CONTAINER_NOT_FOUND.
            dynamicContainer = (DynamicContainer) reference.get();
        } else {
            dynamicContainer = null;
        }
        if (dynamicContainer == null) {
            return new SeaPdpActionResult2(BridgeStatus.DYNAMIC_CONTAINER_NOT_FOUND, "container null in communication context", null, 4);
        }
        MynaViewParams currentData = dynamicContainer.getCurrentData();
        if (currentData == null) {
            return new SeaPdpActionResult2(BridgeStatus.DATA_PROVIDER_NOT_FOUND, "container current data is null", null, 4);
        }
        // The View returned by createView is not used here; success is returned as soon as the
        // call completes.
        dynamicContainer.createView(currentData, new NoOpCallback8());
        return new SeaPdpActionResult2(null, null, null, 7);
    }
}

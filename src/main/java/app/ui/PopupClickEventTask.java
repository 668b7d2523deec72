/*
 * Callable that posts a popup event of the stored type for the current dialog. call builds a
 * PopupReportModel from the event type and the popId and name of DialogManager5.currentDialog,
 * which are both null when no dialog is set. It posts the model through the touch-point network
 * API and returns the TaskExecutor9 from postPopupEvent. It returns null when the API holder or
 * its network API is missing, and the whole call sits between MethodRecorder markers.
 */
package app.ui;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.DynamicDialog;
import com.bytedance.touchpoint.api.model.PopupReportModel;

import java.util.concurrent.Callable;

public final class PopupClickEventTask<V> implements Callable {
    public final String $eventType;

    public PopupClickEventTask(String eventType) {
        $eventType = eventType;
    }

    @Override
    public final Object call() {
        MethodRecorder.begin("SpecActPopupManager@5030.postClickEvent$1");

        String eventType = $eventType;

        // Read at call time, so the report describes the dialog that is current when the task
        // runs, not when it was built.
        DynamicDialog dialog = DialogManager5.currentDialog;

        String popId = null;
        String name = null;

        if (dialog != null) {
            popId = dialog.popId;
            name = dialog.name;
        }

        PopupReportModel model = new PopupReportModel(eventType, popId, name);
        PopupReportModel report = model;

        TaskExecutor9<Object> result = null;
        INetworkApi api = null;

        TouchPointApiHolder holder = IncentiveManagerHolder.INSTANCE.getTouchPointApi();
        if (holder != null) {
            api = holder.getNetworkApi();
        }

        if (api != null) {
            result = api.postPopupEvent(report);
        }

        MethodRecorder.end("SpecActPopupManager@5030.postClickEvent$1");
        return result;
    }
}

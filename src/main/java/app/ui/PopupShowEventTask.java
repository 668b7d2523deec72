/*
 * Callable that posts a "show" popup event for DialogManager5.currentDialog, using its popId and
 * name or nulls when no dialog is set. The report goes through the touch-point network API, and
 * the result of postPopupEvent is returned. The result is null when the API holder or its network
 * API is missing. The call is wrapped in MethodRecorder markers.
 */
package app.ui;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.DynamicDialog;
import com.bytedance.touchpoint.api.model.PopupReportModel;

import java.util.concurrent.Callable;

public final class PopupShowEventTask<V> implements Callable {
    /**
     * Holds no state, so one shared instance serves every post.
     */
    public static final PopupShowEventTask INSTANCE = new PopupShowEventTask<>();

    @Override
    public final Object call() {
        MethodRecorder.begin("SpecActPopupManager@5030.postShowEvent$1");

        DynamicDialog dialog = DialogManager5.currentDialog;

        String popId = null;
        String name = null;

        if (dialog != null) {
            popId = dialog.popId;
            name = dialog.name;
        }

        PopupReportModel model = new PopupReportModel("show", popId, name);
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

        MethodRecorder.end("SpecActPopupManager@5030.postShowEvent$1");
        return result;
    }
}

/*
 * When enabled, shows or hides the save hint detail view to match the panel's saveBtnVisible flag
 * and shows the save hint view, then runs the optional callback. The accepted value is ignored,
 * and state is read from the panel at the moment accept runs. The hint view is shown here but
 * never hidden.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Updates the save hint views from the panel state, then runs the optional callback.
public final class GpCheckConsumer<T> implements ValueAcceptor {
    public final boolean enabled;
    public final AutoCutPanelFragment panel;
    public final Function0<Unit> callback;

    public GpCheckConsumer(boolean enabled, AutoCutPanelFragment panel, Function0<Unit> callback) {
        this.enabled = enabled;
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // When disabled, the views stay untouched but the callback still runs.
        if (this.enabled) {
            if (((EditAutoCutStates) panel.getStateHolder().state).saveBtnVisible.value.booleanValue()) {
                View detail = panel.saveHintDetail;
                // Each view may be null; a null view is skipped rather than causing a failure.
                if (detail != null) {
                    ViewUtils.setVisibility(0, detail);
                }
            } else {
                View detail = panel.saveHintDetail;
                if (detail != null) {
                    ViewUtils.setVisibility(8, detail);
                }
            }
            View hint = panel.saveHintView;
            if (hint != null) {
                ViewUtils.setVisibility(0, hint);
            }
            ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
        }
        Function0 fn = callback;
        if (fn != null) {
            fn.invoke();
        }
    }
}

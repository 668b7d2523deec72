/*
 * Effect download listener for a child effect panel; only success and error do work, while start
 * and progress callbacks are ignored.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

// Stores the fetched effect on the panel component and hands it to the panel host.
public final class EffectFetchCallback7 implements EffectDownloadListener8 {

    public final ChildEffectPanelComponent component;

    public EffectFetchCallback7(ChildEffectPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void onError(Effect effect, ExceptionResult exceptionResult) {
        // The exception text is appended to a pooled builder, which is then released; the panel is
        // not told about the failure.
        StringBuilderPool.release(StringBuilderPool.acquire().append("Exception: ").append(exceptionResult.getException()));
    }

    @Override
    public final void onProgress2(int i, Effect effect) {
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onSuccess(Effect effect) {
        // A null effect on success is ignored, leaving the current effect and the panel unchanged.
        if (effect != null) {
            this.component.currentEffect = effect;
            EffectInfo10 panelHost = this.component.getPanelContext().getPanelHost();
            if (panelHost != null) {
                panelHost.updateState("create", true);
                panelHost.bindEffect(effect);
            }
            // notifyResult sits outside the host check, so it runs even when there is no panel
            // host.
            this.component.getPanelContext().notifyResult(true, "");
        }
    }
}

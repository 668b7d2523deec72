/*
 * Action for the native hardcode callback type: execute forwards the scene result to the callback
 * registered for that type, and falls back to the optional handler only when no callback is
 * registered.
 */
package app.ui;

import com.tiktok.strategycenterengine.action.IPSPActionCallBack;

public final class NativeHardcodeAction extends StrategyAction {
    /**
     * Looked up once at class initialization, so a callback put into the registry after that is
     * not seen.
     */
    public static final IPSPActionCallBack NATIVE_CALLBACK = (IPSPActionCallBack) ActionCallbackRegistry.callbacks.get(CaiActionType.CAI_ACTION_TYPE_NATIVE_HARDCODE_CALLBACK);
    public BaseEventHandler fallbackHandler = null;

    public NativeHardcodeAction() {
        super(CaiActionType.CAI_ACTION_TYPE_NATIVE_HARDCODE_CALLBACK);
    }

    @Override // app.ui.StrategyAction
    public final void execute(SceneResult result, PSPScene scene) {
        IPSPActionCallBack callback = NATIVE_CALLBACK;
        if (callback != null) {
            callback.execute(scene, result, null);
            return;
        }
        BaseEventHandler fallback = this.fallbackHandler;
        if (fallback != null) {
            fallback.execute(result, scene);
        }
    }
}

/*
 * Acts as a response source that, for each of its kinds 0 to 2, sends the popup key and the
 * config's close-others items to DmSettingsHost.batchSetPushSettingItems, with null as the third
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupActionsConfig;

public class PushSettingsSubscriber implements ResponseSource {
    public String popupKey;
    public final int kind;

    /**
     * Set from a PopupActionsConfig in the constructor and cast back to that type on each
     * subscribe.
     */
    public Object config;

    public PushSettingsSubscriber(String key, PopupActionsConfig popupActions, int kind) {
        this.kind = kind;
        this.popupKey = key;
        this.config = popupActions;
    }

    public static final void subscribeCloseOthers(PushSettingsSubscriber $this, ResolveEmitter emitter) {
        DmSettingsHost.instance.batchSetPushSettingItems($this.popupKey, ((PopupActionsConfig) $this.config).getCloseOthers(), null);
    }

    public static final void subscribeCloseOthersAlt(PushSettingsSubscriber $this, ResolveEmitter emitter) {
        DmSettingsHost.instance.batchSetPushSettingItems($this.popupKey, ((PopupActionsConfig) $this.config).getCloseOthers(), null);
    }

    public static final void subscribeCloseOthersAlt2(PushSettingsSubscriber $this, ResolveEmitter emitter) {
        DmSettingsHost.instance.batchSetPushSettingItems($this.popupKey, ((PopupActionsConfig) $this.config).getCloseOthers(), null);
    }

    @Override
    public final void subscribe(ResolveEmitter<BaseResponse> emitter) {
        // All three kinds make the same call and never use the emitter; other kinds do nothing.
        switch (this.kind) {
            case 0: subscribeCloseOthers((PushSettingsSubscriber) this, emitter); return;
            case 1: subscribeCloseOthersAlt((PushSettingsSubscriber) this, emitter); return;
            case 2: subscribeCloseOthersAlt2((PushSettingsSubscriber) this, emitter); return;
            default: return;
        }
    }
}

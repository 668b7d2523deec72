/*
 * Receives contract-status pushes from the live websocket and decodes each payload as UTF-8 JSON
 * into a PushContractStatusResult. It logs the message and posts a ContractStatusPushTask through
 * AppThreadUtils to handle it. A single shared INSTANCE goes with the static registered flag and
 * listeners set.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PushContractStatusResult;
import com.bytedance.android.livesdkapi.ws.LiveWsMessage;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class ContractStatusWsListener implements LiveWsMessageListener2 {
    public static boolean registered;
    public static final ContractStatusWsListener INSTANCE = new ContractStatusWsListener();
    /**
     * LinkedHashSet keeps listeners in the order they were added and ignores duplicates.
     */
    public static final Set<ContractStatusListener> listeners = new LinkedHashSet<>();

    @Override
    public final void onConnectStateChanged(ConnectState5 connectState5, JSONObject jSONObject) {
        Logger26.info("ContractStatusUpdateHelper", "LiveWsConnectState=" + connectState5 + " connectJson=" + jSONObject);
    }

    @Override
    public final void onMessage(LiveWsMessage liveWsMessage) {
        // Any failure while decoding, parsing or posting is caught and wrapped, so a bad payload
        // never escapes to the websocket caller.
        try {
            byte[] payload = liveWsMessage.getPayload();
            String str = new String(payload, Charsets.UTF_8);
            PushContractStatusResult pushContractStatusResult = (PushContractStatusResult) ListUtils.PARSER.fromJson(str, PushContractStatusResult.class);
            Logger26.info("ContractStatusUpdateHelper", "onReceiveMsg=" + str);
            AppThreadUtils.post(new ContractStatusPushTask(pushContractStatusResult));
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}

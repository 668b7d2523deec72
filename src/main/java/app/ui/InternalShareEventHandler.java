/*
 * Handles sync payloads for internal sharing. The payload bytes are decoded as UTF-8 and parsed as
 * an InternalShareEvent, then a signal source action is sent to the internal share service.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.aweme.internalshare.impl.bootfinish.InternalShareEvent;

import kotlin.text.Charsets;

public final class InternalShareEventHandler implements EventListener6 {
    @Override
    public final void onEvent(SyncPayload payload) {
        byte[] bytes = payload.data;
        // Payloads without data are ignored.
        if (bytes != null) {
            try {
                InternalShareEvent event = JsonParser2.parse(new String(bytes, Charsets.UTF_8), InternalShareEvent.class);
                IInternalShareApi.Companion.getClass();
                InternalShareApiHolder2.getApi().getService().sendSourceAction(null, ShareSourceAction.SOURCE_ACTION_SIGNAL.getValue(), null);
                return;
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
        }
    }
}

/*
 * Filters live messages down to one shopping action chosen by the subclass. handleMessage accepts
 * a message only if it is an ECommerceMessage that carries an OecLiveShoppingMessageV2, and only
 * if that payload's actions map has an entry under getActionKey() with a positive version. It then
 * stores the message and returns whatever handleShopping decides, which is false unless a subclass
 * overrides it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

import webcast.data.oec_msg.EcomLiveElementActions;
import webcast.data.oec_msg.OecLiveShoppingMessageV2;

public abstract class EcomLiveMessageHandlerAlt implements LiveMessageHandlerAlt {
    /**
     * Assigned only after every check passes, just before handleShopping runs, so an override can
     * read the message being judged.
     */
    public ECommerceMessage message;

    public abstract long getActionKey();

    public abstract List<Integer> getActionTypes();

    public boolean handleShopping(OecLiveShoppingMessageV2 oecLiveShoppingMessageV2) {
        return false;
    }

    @Override
    public final boolean handleMessage(IMessage iMessage) {
        ECommerceMessage eCommerceMessage;
        OecLiveShoppingMessageV2 oecLiveShoppingMessageV2;
        if (iMessage instanceof ECommerceMessage) {
            eCommerceMessage = (ECommerceMessage) iMessage;
        } else {
            eCommerceMessage = null;
        }
        if (eCommerceMessage == null || (oecLiveShoppingMessageV2 = eCommerceMessage.oecLiveShoppingMessageV2) == null) {
            return false;
        }
        // The key is boxed to Long for the lookup; no entry means rejection.
        EcomLiveElementActions ecomLiveElementActions2 = oecLiveShoppingMessageV2.actions.get(Long.valueOf(getActionKey()));
        if (ecomLiveElementActions2 == null) {
            return false;
        }
        // A version of zero or below is logged as old and rejected.
        if (ecomLiveElementActions2.version <= 0) {
            Logger16.LOGGER.warn("onHandle: version is old");
            return false;
        }
        this.message = (ECommerceMessage) iMessage;
        return handleShopping(oecLiveShoppingMessageV2);
    }
}

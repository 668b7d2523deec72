/*
 * Button action that opens the button's schema with the captured address serialized into a
 * shipping_address query parameter, then tracks an edit event. The button, context, dialog content
 * and address are fixed at construction, and each invoke uses them and returns Unit. A missing
 * button action, action info or schema does not stop the call: the router is given a null target.
 * Missing dialog content or daInfo sends null parameters with the event.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonActionInfo;
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton;
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSchemaOpenActionSecondary extends Lambda implements Function0 {
    public final /* synthetic */ DialogButton $this_toEditUri;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ DialogContent $content;
    public final /* synthetic */ Address this$0;

    public AddressSchemaOpenActionSecondary(DialogButton dialogButton, Context context, DialogContent dialogContent, Address address) {
        this.$this_toEditUri = dialogButton;
        this.$context = context;
        this.$content = dialogContent;
        this.this$0 = address;
        // A zero arity matches Function0.
        super(0);
    }

    // Opens the button's schema with the shipping address attached, then logs the edit event.
    public final Object invoke() {
        ButtonAction buttonAction = this.$this_toEditUri.buttonAction;
        HashMap<String, Object> hashMap = null;
        ButtonActionInfo buttonActionInfo;
        String schema;
        String str;
        // If any step of the chain is null, str stays null and is still handed to the router.
        if (buttonAction != null && (buttonActionInfo = buttonAction.buttonActionInfo) != null
                && (schema = buttonActionInfo.schema) != null) {
            Address address = this.this$0;
            // Existing query parameters in the schema survive buildUpon, and the address JSON is
            // appended under shipping_address; a null address gives a null value.
            str = UriProtector.parse(schema).buildUpon()
                    .appendQueryParameter("shipping_address", address != null ? JsonMapUtils6.toJson(address) : null).build()
                    .toString();
        } else {
            str = null;
        }
        // Routing happens before the event is logged.
        SmartRouter.buildRoute(this.$context, str).open();
        EventTracker25 instance = EventTracker25.INSTANCE;
        DialogContent dialogContent = this.$content;
        if (dialogContent != null) {
            String daInfo = dialogContent.daInfo;
            if (daInfo != null) {
                // The event parameters come from parsing daInfo; without content or daInfo they
                // stay null.
                hashMap = JsonMapUtils6.parseToMap(daInfo);
            }
        }
        // Calling getClass on the instance serves only as a null check before the static
        // trackEvent.
        instance.getClass();
        EventTracker25.trackEvent("edit", hashMap);
        return Unit.INSTANCE;
    }
}

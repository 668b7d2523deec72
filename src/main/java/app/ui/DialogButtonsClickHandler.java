/*
 * Fills the first two buttons of a dialog builder for an address-related dialog. Each button gets
 * an action handler that combines its action from the button model, the shared params, an
 * order-submit action built with a different int per slot, and a schema-open action bound to that
 * button, context, dialog content and address. It then marks the builder's buttons as set whatever
 * the list held.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton;
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogButtonsClickHandler extends LambdaBase implements Function1 {
    public final Context context;
    public final List<DialogButton> buttons;
    public final DialogContent content;
    public final Address address;
    public final OrderSource handler;
    public final HashMap<String, Object> params;

    public DialogButtonsClickHandler(List<DialogButton> buttons, OrderSource orderSource, Context context, HashMap<String, Object> hashMap, Address address, DialogContent dialogContent) {
        super(1);
        this.buttons = buttons;
        this.handler = orderSource;
        this.context = context;
        this.params = hashMap;
        this.address = address;
        this.content = dialogContent;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder6 dialogBuilder6 = (DialogBuilder6) obj;
        List<DialogButton> list = this.buttons;
        // A null list skips both slots but still reaches the buttonsSet line below; a null first
        // element skips only slot 0.
        if (list != null) {
            DialogButton firstButton = ListUtils17.firstOrNull(list);
            if (firstButton != null) {
                OrderSource setSubmitButtonText = this.handler;
                Context context = this.context;
                HashMap<String, Object> hashMap = this.params;
                Address address = this.address;
                DialogContent dialogContent = this.content;
                String str = firstButton.text;
                if (str == null) {
                    str = "";
                }
                // The two slots differ only in the looked-up entry, the int given to
                // OrderSubmitAction2 and the primary or secondary schema-open action; all other
                // callback positions are null.
                dialogBuilder6.setButton(0, str, new ButtonActionHandler2(setSubmitButtonText, context, firstButton.buttonAction, ArrayLookup.get(198), null, null, null, null, null, null, null, hashMap, new OrderSubmitAction2(address, dialogContent, 15), new AddressSchemaOpenActionPrimary(firstButton, context, dialogContent, address), null, null, 116704));
            }
        }
        List<DialogButton> list2 = this.buttons;
        if (list2 != null) {
            // Entries past index 1 are never read, so at most two buttons are set, and a
            // one-element list fills only slot 0.
            DialogButton secondButton = (DialogButton) ListUtils17.getOrNull(1, list2);
            if (secondButton != null) {
                OrderSource setSubmitButtonText2 = this.handler;
                Context context2 = this.context;
                HashMap<String, Object> hashMap2 = this.params;
                Address address2 = this.address;
                DialogContent dialogContent2 = this.content;
                String str2 = secondButton.text;
                if (str2 == null) {
                    str2 = "";
                }
                dialogBuilder6.setButton(1, str2, new ButtonActionHandler2(setSubmitButtonText2, context2, secondButton.buttonAction, ArrayLookup.get(199), null, null, null, null, null, null, null, hashMap2, new OrderSubmitAction2(address2, dialogContent2, 16), new AddressSchemaOpenActionSecondary(secondButton, context2, dialogContent2, address2), null, null, 116704));
            }
        }
        // Set even when no button was added, so an empty or null list still marks the builder.
        dialogBuilder6.buttonsSet = true;
        return Unit.INSTANCE;
    }
}

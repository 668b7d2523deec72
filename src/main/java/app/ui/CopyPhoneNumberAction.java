/*
 * Click handler for the phone option of the sheet built in ContactActionHandler.callPhone: invoke
 * ignores its argument, passes the number under "phone_number" to
 * ContactActionHelper.dialPhoneNumber with the handler's context, and returns Unit.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyPhoneNumberAction extends LambdaBase implements Function1 {
    public final ContactActionHandler handler;
    public final PhoneItem phone;

    public CopyPhoneNumberAction(ContactActionHandler contactActionHandler, PhoneItem phoneItem) {
        super(1);
        this.handler = contactActionHandler;
        this.phone = phoneItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The field is final and callPhone builds the sheet only when it is non-null, so on that
        // path it is non-null.
        Context context = this.handler.context;
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("phone_number", this.phone.item.phoneNumber);
        Map map = MapUtilsKt.mutableMapOf(pairs);
        ContactActionHelper.dialPhoneNumber(context, map, ContactEntry.DEFAULT, MapUtilsKt.emptyMap());
        return Unit.INSTANCE;
    }
}

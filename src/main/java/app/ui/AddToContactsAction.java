/*
 * Adapts a four-argument callback to the addToContacts reference on ContactActionHelper. It reads
 * a name and phone number from the parameter map, opens the platform's insert-contact screen with
 * them prefilled, and logs a click when the action came from the contact sheet.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Unit;

public final class AddToContactsAction extends FunctionReferenceBase implements FourArgCallback {
    public AddToContactsAction(ContactActionHelper contactActionHelper) {
        super(4, contactActionHelper, ContactActionHelper.class, "addToContacts", "addToContacts(Landroid/content/Context;Ljava/util/Map;Lcom/bytedance/android/livesdk/comp/impl/pcs/utils/PcsContactUtil$ActionSource;Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object contextArg, Object paramsArg, Object sourceArg, Object extraArg) {
        Context context = (Context) contextArg;
        Map<String, String> map = (Map) paramsArg;
        Map<String, String> extraParams = (Map) extraArg;
        String userName = (String) map.get("user_name");
        // A missing key becomes an empty string, so the intent extras are never null.
        if (userName == null) {
            userName = "";
        }
        String phoneNumber = (String) map.get("phone_number");
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", userName);
        intent.putExtra("phone", phoneNumber);
        // Phone type 2 is the contacts provider's mobile type.
        intent.putExtra("phone_type", 2);
        try {
            boolean canResolve = false;
            // Starting only when some activity resolves the intent avoids an
            // ActivityNotFoundException on devices without a contacts app.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                canResolve = true;
            }
            if (canResolve) {
                ContactActionHelper.startIntentWithMonitor(context, intent);
            }
            // The source is compared by identity with CONTACT_SHEET, and logging runs even when no
            // activity was started. It writes click_position into the caller's map, and any
            // exception thrown here is swallowed.
            if (sourceArg == ContactEntry.CONTACT_SHEET) {
                map.put("click_position", "add_to_contacts");
                ContactActionHelper.logEvent(map, extraParams);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument function that ignores its argument when invoked. It copies the contact field
 * matching its action string from contactInfo into the shared params map, then hands params to the
 * sheet config's action handler along with the context, the CONTACT_SHEET type and extras. Params
 * is changed in place rather than copied, so the keys it holds after a call depend on every action
 * that has run against the same map.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 联系方式 Sheet 动作：按 action 将联系信息写入 params，再以 CONTACT_SHEET 交给 sheetConfig 处理。
 */
public final class ContactActionHandler extends LambdaBase implements Function1 {
    /**
     * Selects the switch case in invoke; an unrecognized value leaves params untouched but still
     * forwards it to the handler.
     */
    public final String action;
    public final Context context;
    public final Map<String, String> contactInfo;
    public final Map<String, String> extras;
    /**
     * Output map written in place by invoke; the same object is then passed on to the sheet
     * handler.
     */
    public final Map<String, String> params;
    public final ContactSheetConfig sheetConfig;

    public ContactActionHandler(String action, Map<String, String> params, Map<String, String> contactInfo,
            ContactSheetConfig sheetConfig, Context context, Map<String, String> extras) {
        // Passes arity 1 to the base, matching the single argument Function1 takes.
        super(1);
        this.action = action;
        this.params = params;
        this.contactInfo = contactInfo;
        this.sheetConfig = sheetConfig;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        String action = this.action;
        switch (action) {
            case "add_to_contacts": {
                Map phoneTarget = this.params;
                String phoneNumber = this.contactInfo.get("phone_number");
                if (phoneNumber == null) {
                    // Missing keys become empty strings, so params receives no null value from
                    // contactInfo.
                    phoneNumber = "";
                }
                phoneTarget.put("phone_number", phoneNumber);
                Map nameTarget = this.params;
                String userName = this.contactInfo.get("user_name");
                if (userName == null) {
                    userName = "";
                }
                nameTarget.put("user_name", userName);
                break;
            }
            case "call": {
                Map phoneTarget = this.params;
                String phoneNumber = this.contactInfo.get("phone_number");
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                phoneTarget.put("phone_number", phoneNumber);
                break;
            }
            case "copy_call": {
                Map textTarget = this.params;
                String phoneNumber = this.contactInfo.get("phone_number");
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                // Copy actions store the value under "text" rather than under its own key, and add
                // a toast string; for example, copy_call with phone_number "123" yields text=123
                // plus the toast read from resource xff.
                textTarget.put("text", phoneNumber);
                Map toastTarget = this.params;
                String toast = ResourceUtils4.getString(R.string.xff);
                if (toast == null) {
                    toast = "";
                }
                toastTarget.put("toast", toast);
                break;
            }
            case "copy_email": {
                Map textTarget = this.params;
                String email = this.contactInfo.get("email");
                if (email == null) {
                    email = "";
                }
                textTarget.put("text", email);
                Map toastTarget = this.params;
                String toast = ResourceUtils4.getString(R.string.xfd);
                if (toast == null) {
                    toast = "";
                }
                toastTarget.put("toast", toast);
                break;
            }
            case "email": {
                Map emailTarget = this.params;
                String email = this.contactInfo.get("email");
                if (email == null) {
                    email = "";
                }
                emailTarget.put("email", email);
                break;
            }
            // Unknown actions fall through to the handler call with params as it was.
            default:
                break;
        }
        // Runs for every action, including unrecognized ones.
        this.sheetConfig.actionHandler.invoke(this.context, this.params, ContactSheetType.CONTACT_SHEET, this.extras);
        return Unit.INSTANCE;
    }
}

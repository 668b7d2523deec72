/*
 * Consumer that ignores the value it receives, sets the age field of the stored JSON object to 0,
 * and passes that object with a null user to the stored callback, all between trace markers. Any
 * throwable is passed unchanged through rethrow, so a checked exception such as the JSONException
 * from put leaves accept without being declared.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class BirthdayUpdateConsumer<T> implements Consumer2 {
    public final Function2<JSONObject, UserInfo, Unit> callback;
    public final JSONObject json;

    public BirthdayUpdateConsumer(JSONObject jSONObject, Function2<? super JSONObject, ? super UserInfo, Unit> function2) {
        this.json = jSONObject;
        this.callback = (Function2<JSONObject, UserInfo, Unit>) function2;
    }

    @Override
    public final void accept(Object obj) {
        try {
            TraceLogger.begin("PartnershipDialogUtils@1934.showBirthdayEditDialog$1$onSuccess$2");
            // Mutates the shared object in place, so the callback and every other holder of it see
            // age 0.
            this.json.put("age", 0);
            // The user argument passed here is always null.
            this.callback.invoke(this.json, null);
            TraceLogger.end("PartnershipDialogUtils@1934.showBirthdayEditDialog$1$onSuccess$2");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

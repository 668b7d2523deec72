/*
 * Adds camera and album permission fields to the JSONObject passed to invoke, using the values
 * captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AuthorizationLogLambda extends LambdaBase implements Function1<JSONObject, Unit> {
    public final String albumAuthorizedType;
    public final boolean cameraAuthorized;
    public final int albumAuthorized;

    public AuthorizationLogLambda(int i, boolean z, String str) {
        // Arity 1 matches the single JSONObject argument that invoke expects.
        super(1);
        this.albumAuthorized = i;
        this.cameraAuthorized = z;
        this.albumAuthorizedType = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            jSONObject.put("album_authorized", this.albumAuthorized);
            // The camera flag is written twice: as 1 or 0 here, and as a text label two lines
            // below.
            jSONObject.put("camera_authorized", this.cameraAuthorized ? 1 : 0);
            jSONObject.put("album_authorized_type", this.albumAuthorizedType);
            jSONObject.put("camera_authorized_type", this.cameraAuthorized ? "allow access" : "not allow");
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; any throwable is rethrown as is,
            // without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

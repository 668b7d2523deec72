/*
 * Packages a listener and a response as a no-argument Kotlin function, so that whatever later runs
 * the function, such as TaskRunner in PrivilegeDetailMapper2, hands the response to
 * PrivilegeDetailListener.onResponse.
 */
package app.ui;
import com.google.gson.JsonObject;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeDetailDispatchAction extends Lambda implements Function0 {
    public final PrivilegeDetailListener listener;
    public final ExtraBaseResponse<JsonObject> response;

    public PrivilegeDetailDispatchAction(PrivilegeDetailListener listener, ExtraBaseResponse<JsonObject> extraBaseResponse) {
        super(0);
        this.listener = listener;
        this.response = extraBaseResponse;
    }

    @Override
    public final Object invoke() {
        this.listener.onResponse(this.response);
        return Unit.INSTANCE;
    }
}

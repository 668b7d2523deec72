/*
 * Function1 that runs one ButtonAction when invoked. An optional interceptor can consume the
 * action; otherwise its type selects a success callback, a fetch callback, a schema route, or a
 * route followed by success with a toast on failure. A popup click event is logged for any
 * non-null type.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction;
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonActionInfo;
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class ButtonActionHandler implements Function1 {
    public final ButtonAction action;
    public final Context context;
    public final Function0<Unit> onSuccess;
    public final Function1<FetchInfo, Unit> onFetchInfo;
    public final Function1<ButtonAction, Boolean> interceptor;

    public ButtonActionHandler(
        Context context,
        ButtonAction action,
        Function0<Unit> onSuccess,
        Function1<? super FetchInfo, Unit> onFetchInfo,
        Function1<? super ButtonAction, Boolean> interceptor
    ) {
        this.context = context;
        this.action = action;
        this.onSuccess = onSuccess;
        this.onFetchInfo = (Function1<FetchInfo, Unit>) onFetchInfo;
        this.interceptor = (Function1<ButtonAction, Boolean>) interceptor;
    }

    /**
     * Routes only when the action has a schema and a0.LJJJ(schema) returns false, adding
     * trackParams with previous_page set to order_submit; the boolean tells type 4 whether a route
     * opened.
     */
    public boolean openSchema() {
        String schema = null;
        ButtonActionInfo info = action == null ? null : action.buttonActionInfo;
        if (info != null) {
            schema = info.schema;
        }
        if (schema != null && !a0.LJJJ(schema)) {
            String extra = JsonMapUtils6.toJson(MapBuilders.mapOf(new Pair<>("previous_page", "order_submit")));
            SmartRouter.buildRoute(context, SchemaRouter.buildUrl(schema, MapBuilders.mapOf(new Pair<>("trackParams", extra)))).open();
            return true;
        }
        return false;
    }

    @Override
    public Object invoke(Object unused) {
        if (action == null) {
            return Unit.INSTANCE;
        }
        Function1<ButtonAction, Boolean> currentInterceptor = interceptor;
        // An interceptor returning true consumes the action, so no handler runs and no click event
        // is logged.
        if (currentInterceptor != null && currentInterceptor.invoke(action).booleanValue()) {
            return Unit.INSTANCE;
        }

        Integer type = action.buttonActionType;
        if (type != null) {
            if (type.intValue() == 1) {
                onSuccess.invoke();
            } else if (type.intValue() == 2) {
                Function1<FetchInfo, Unit> fetch = onFetchInfo;
                if (fetch != null) {
                    ButtonActionInfo info = action.buttonActionInfo;
                    // A missing buttonActionInfo passes null to the fetch callback rather than
                    // skipping it.
                    fetch.invoke(info == null ? null : info.fetchInfo);
                }
            } else if (type.intValue() == 3) {
                openSchema();
            } else if (type.intValue() == 4) {
                // Type 4 calls onSuccess only after a route opens; with no usable schema it shows
                // toast R.string.sg8 instead.
                if (openSchema()) {
                    onSuccess.invoke();
                } else {
                    ToastBuilder2 builder = new ToastBuilder2(context);
                    builder.setText(com.ss.android.ugc.tiktok.lite.R.string.sg8);
                    builder.show();
                }
            }
        }

        // Logged for every non-null type, including unknown ones: type 7 runs no handler but still
        // logs action_type 7.
        if (type != null) {
            int actionType = type.intValue();
            HashMap<String, Object> params = new LinkedHashMap<>();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("popup_name", "exception_ux_dialog");
            params.put("action_type", actionType);
            EventLogger.logEvent("tiktokec_popup_click", params);
        }
        return Unit.INSTANCE;
    }
}

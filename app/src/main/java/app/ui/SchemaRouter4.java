/*
 * Opens an app schema through SmartRouter and passes the caller's entry point as the enter_from
 * parameter.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class SchemaRouter4 {
    public static final SchemaRouter4 INSTANCE = new SchemaRouter4();

    /**
     * 路由schema
     */
    public static void routeToSchema2(Context context, String schema, String enterFrom) {
        String message = "routeToSchema(): " + schema;
        // An empty schema opens nothing. A null schema throws at length().
        if (schema.length() > 0) {
            SmartRoute route = SmartRouter.buildRoute(context, schema);
            route.withParam("enter_from", enterFrom);
            route.open();
        }
    }
}

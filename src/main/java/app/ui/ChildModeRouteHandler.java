/*
 * Blocks five creation scenes with error 402 while the account service reports child mode. Any
 * other scene, or an account not in child mode, is passed on with next.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.RouteIntent;

// Blocks the creation scenes for accounts in child mode (error code 402).
public final class ChildModeRouteHandler implements RouteHandler {

    @Override
    public void intercept(Context context, RouteIntent intent, RouteCallback callback) {
        // readScene must not return null, because equals is called on its result. For example,
        // scene open_ai_image with child mode on reports 402 and stops the chain.
        String scene = IntentParamReader.readScene(intent);
        if (scene.equals("default") || scene.equals("open_captions")
                || scene.equals("open_ai_video") || scene.equals("open_ep_magic")
                || scene.equals("open_ai_image")) {

            if (ServiceLocator13.get().getAccountService().isChildMode()) {
                callback.report(new RouteError(402, intent,
                        "disallow by account: child mode"));
                return;
            }
        }
        callback.next();
    }
}

/*
 * Records the source_btm_token for a hybrid kit view and forwards it to the BTM SDK's schema-load
 * callback. The token is read first from the container URI's query. If it is absent or empty, it
 * is read from the given schema string. The result is stored in BtmTokenCache keyed by the view.
 * Nothing happens when the kit view has no view.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;

public final class BtmTokenSetter {
    public static void load(KitView kitView, String schema) {
        Uri uri = null;
        View view = kitView.getView();
        if (view != null) {
            String token = null;
            HybridParamsHolder params = kitView.getHybridContext().hybridParams;
            if (params != null) {
                uri = params.getUri();
            }
            // Fall back to the token carried by the schema when the container URI has none
            if (uri == null || (token = UriProtector.getQueryParameter(uri, "source_btm_token")) == null || token.length() == 0) {
                // If parsing the schema throws, token keeps its earlier value, which may be null
                // or an empty string.
                try {
                    token = UriProtector.getQueryParameter(UriProtector.parse(schema), "source_btm_token");
                    ResultBox.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    // Success and failure are only boxed and then discarded, so a bad schema does
                    // not stop the report.
                    ResultBox.constructor_impl(new ResultFailure(th));
                }
            }
            BtmTokenCache.tokenMap.put(view, token);
            Object container = kitView.getHybridContext().getService(PopupView2.class);
            // Activity is checked before DialogFragment; any other service object, including null,
            // counts as View.
            ContainerType6 containerType = container instanceof Activity ? ContainerType6.Activity : container instanceof DialogFragment ? ContainerType6.DialogFragment : ContainerType6.View;
            SchemaLoadListener loadSchemaCallback = BtmSDK.INSTANCE.getOnHybridContainerLoadSchemaCallback();
            // String.valueOf yields "null" when no container URI was found.
            loadSchemaCallback.onLoadSchema(String.valueOf(uri), view, "", token, containerType);
        }
    }
}

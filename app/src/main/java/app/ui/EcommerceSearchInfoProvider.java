/*
 * Exposes e-commerce search info as a JSONObject, a builder for it that may throw JSONException,
 * and an associated View.
 */
package app.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public interface EcommerceSearchInfoProvider {
    JSONObject buildSearchInfo() throws JSONException;

    JSONObject getEcommerceSearchInfo();

    View getView4();
}

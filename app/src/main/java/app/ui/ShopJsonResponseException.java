/*
 * Unchecked exception that keeps the failed shop JSON-object response, so a catcher can read its
 * code and body through getResponse.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class ShopJsonResponseException extends RuntimeException {

    public final Response<JsonObject> response;

    public ShopJsonResponseException(Response<JsonObject> response, String message) {
        super(message);
        this.response = response;
    }

    public final Response<JsonObject> getResponse() {
        return this.response;
    }
}

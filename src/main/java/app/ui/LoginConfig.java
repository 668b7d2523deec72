/*
 * Builds and initialises an auth result from JSON and exposes it as the request field.
 */
package app.ui;

import org.json.JSONObject;

public final class LoginConfig {
    public final AuthResult request;

    public LoginConfig(JSONObject json) {
        AuthResult authResult = new AuthResult(json);
        authResult.init();
        this.request = authResult;
    }
}

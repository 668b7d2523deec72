/*
 * Receives the outcome of an asynchronous call: a failure, a success with any object, or a success
 * with a JSON object.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsbCallback2
{
    public abstract void onFailed();

    public abstract void onJsonSuccess(JSONObject jsonobject)
        throws JSONException;

    public abstract void onSuccess(Object obj);
}

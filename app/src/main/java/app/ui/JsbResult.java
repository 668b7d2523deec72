/*
 * Outcome value: the JSON-object constructor marks success and stores data, while the other
 * constructor stores a given success flag and message and leaves data null.
 */
package app.ui;

import org.json.JSONObject;

public final class JsbResult
{
    public JSONObject data;
    public String message;
    public final boolean success;

    public JsbResult(JSONObject jsonobject)
    {
        data = null;
        message = null;
        success = true;
        data = jsonobject;
    }

    public JsbResult(boolean flag, String s)
    {
        data = null;
        message = null;
        success = flag;
        message = s;
    }
}

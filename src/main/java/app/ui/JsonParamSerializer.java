/*
 * Turns call parameters into a JSON string: null becomes "{}", JSONObject and JSONArray use
 * toString(), and anything else goes through the converter. The resulting text is then checked to
 * be object-shaped.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonParamSerializer
{
    public final JsonConverter7 converter;
    public boolean strictMode;

    public JsonParamSerializer(GsonJsonConverter gsonjsonconverter)
    {
        converter = gsonjsonconverter;
    }

    // Params must be a JSON object; anything else is rejected (thrown only in debug builds).
    public static void validateJsonString(String jsonstring)
    {
        // Only the outer characters are checked: "{}" passes, while "[1,2]" fails.
        if(jsonstring.startsWith("{") && jsonstring.endsWith("}"))
            return;
        IllegalArgumentException exception = new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Param is not allowed to be List or JSONArray, rawString:\n ").append(jsonstring)));
        if(JsbDebugFlags.debug)
            throw exception;
    }

    public final <T> String serialize(T obj)
    {
        String s;
        if(obj == null)
            return "{}";
        if((obj instanceof JSONObject) || (obj instanceof JSONArray))
            s = obj.toString();
        else
            s = converter.toJson(obj);
        validateJsonString(s);
        return s;
    }
}

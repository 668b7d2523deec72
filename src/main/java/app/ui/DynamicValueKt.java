/*
 * Converts a dynamic bridge value to a plain Java object in two flavours. toJsonValue prepares
 * values for org.json: maps and arrays become JSON objects and arrays, and null becomes
 * JSONObject.NULL. toRawValue returns maps and arrays as they are and null as a real null.
 * Strings, byte arrays and numbers are handled the same way in both.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic;

import org.json.JSONObject;

public final class DynamicValueKt {
    public static final Object toJsonValue(IDLXDynamic iDLXDynamic) {
        switch (iDLXDynamic.getType()) {
            case String:
                return iDLXDynamic.asString();
            case Number:
                // Number is always widened to Double, so 3 arrives as 3.0; Long and Int keep their
                // own boxed types.
                return Double.valueOf(iDLXDynamic.asDouble());
            case Boolean:
                return Boolean.valueOf(iDLXDynamic.asBoolean());
            case Long:
                return Long.valueOf(iDLXDynamic.asLong());
            case Int:
                return Integer.valueOf(iDLXDynamic.asInt());
            case Map:
                return XBridgeJsonKt.toJsonObject(iDLXDynamic.asMap());
            case Array:
                return XBridgeJsonKt.toJsonArray(iDLXDynamic.asArray());
            case ByteArray:
                return iDLXDynamic.asByteArray();
            case Null:
                // JSONObject.NULL lets a JSONObject keep the key, since putting a plain null
                // removes it.
                return JSONObject.NULL;
            default:
                // Reached only for a type not listed above; a null type throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchException();
        }
    }

    public static final Object toRawValue(IDLXDynamic iDLXDynamic) {
        switch (iDLXDynamic.getType()) {
            case String:
                return iDLXDynamic.asString();
            case Number:
                return Double.valueOf(iDLXDynamic.asDouble());
            case Boolean:
                return Boolean.valueOf(iDLXDynamic.asBoolean());
            case Long:
                return Long.valueOf(iDLXDynamic.asLong());
            case Int:
                return Integer.valueOf(iDLXDynamic.asInt());
            case Map:
                return iDLXDynamic.asMap();
            case Array:
                return iDLXDynamic.asArray();
            case ByteArray:
                return iDLXDynamic.asByteArray();
            case Null:
                return null;
            default:
                throw new NoWhenBranchException();
        }
    }
}

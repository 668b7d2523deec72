/*
 * Lists the two response body formats, each carrying the lowercase string that stands for it on
 * the wire, readable directly or through getWireValue.
 */
package app.ui;

/**
 * 响应类型。
 */
public enum ResponseType {

    STRING("string"),

    ARRAYBUFFER("arraybuffer");

    public final String wireValue;

    ResponseType(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }

    public static final ResponseTypeCompanion Companion = new ResponseTypeCompanion();
}

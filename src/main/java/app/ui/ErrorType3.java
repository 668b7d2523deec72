/*
 * Pairs each error category with a fixed type string; for example, ApiFail reports "ApiRequest".
 */
package app.ui;

public enum ErrorType3 {
    ApiFail("ApiRequest"),
    ApiResultError("ApiResultError"),
    Other("other");
    
    public final String type;

    public String getType() {
        return this.type;
    }

    ErrorType3(String str) {
        this.type = str;
    }
}

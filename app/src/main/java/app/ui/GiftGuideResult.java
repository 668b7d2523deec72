/*
 * Immutable result carrying a success flag, a type string and an integer code; the constructor
 * takes them in the order flag, type, code.
 */
package app.ui;

public final class GiftGuideResult {
    public final int code;
    public final boolean isSuccess;
    public final String typeRef;

    public GiftGuideResult(boolean isSuccess, String typeRef, int code) {
        this.isSuccess = isSuccess;
        this.typeRef = typeRef;
        this.code = code;
    }
}

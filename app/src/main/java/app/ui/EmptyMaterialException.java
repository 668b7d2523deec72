/*
 * Exception with a fixed message, thrown by CloudDraftMapper when the converted material info is
 * null.
 */
package app.ui;

public final class EmptyMaterialException extends DescriptiveException {
    public static final int $stable = 8;

    public EmptyMaterialException() {
        super("ConvertNoticeboardMaterialInfo is empty");
    }
}

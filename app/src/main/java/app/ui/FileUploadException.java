/*
 * Wraps an upload error code in an exception whose message embeds that code, while keeping the raw
 * code available through getErrorCode.
 */
package app.ui;

public final class FileUploadException extends DescriptiveException {
    public static final int $stable = 8;
    public final String errorCode;

    public FileUploadException(String errorCode) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("File upload exception errorCode=").append(errorCode)));
        this.errorCode = errorCode;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }
}

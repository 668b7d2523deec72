package app.ui;

public final class FileReadException extends DescriptiveException {
    public static final int $stable = 8;

    /**
     * Message reads "File reading exception sourceFilePath=<path> desc: <detail>".
     */
    public FileReadException(String str, String str2) {
        super(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("File reading exception sourceFilePath=").append(str).append(" desc: ").append(str2)));
    }
}

package app.ui;

public final class FileCopyException extends DescriptiveException {
    public static final int $stable = 8;

    /**
     * Message reads "Copy file fail from <source> to <target> desc: <detail>".
     */
    public FileCopyException(String str, String str2, String str3) {
        super(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Copy file fail from ").append(str).append(" to ").append(str2).append(" desc: ").append(str3)));
    }
}

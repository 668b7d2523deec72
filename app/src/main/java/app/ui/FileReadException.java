/*
 * Exception whose message names the path and a description, so "p" and "d" give "File reading
 * exception sourceFilePath=p desc: d".
 */
package app.ui;

public final class FileReadException extends DescriptiveException {
    public static final int $stable = 8;

    public FileReadException(String sourceFilePath, String desc) {
        super(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("File reading exception sourceFilePath=").append(sourceFilePath).append(" desc: ").append(desc)));
    }
}

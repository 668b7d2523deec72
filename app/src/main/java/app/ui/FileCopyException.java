/*
 * Exception whose message joins its three arguments, so "a", "b", "c" give "Copy file fail from a
 * to b desc: c".
 */
package app.ui;

public final class FileCopyException extends DescriptiveException {
    public static final int $stable = 8;

    public FileCopyException(String source, String target, String detail) {
        super(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Copy file fail from ").append(source).append(" to ").append(target).append(" desc: ").append(detail)));
    }
}

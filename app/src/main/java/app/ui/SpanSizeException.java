/*
 * Unchecked exception whose message reports the rejected span size and the upper bound of the
 * allowed range.
 */
package app.ui;

public final class SpanSizeException extends RuntimeException {
    public SpanSizeException(int spanSize, int upperBound) {
        super(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Invalid item span size: ").append(spanSize).append(". Span size must be in the range: (1...").append(upperBound).append(')')));
    }
}

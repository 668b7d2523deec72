/*
 * Unchecked exception that also keeps its message in a public desc field, which getDesc returns.
 */
package app.ui;

public class DescriptiveException extends RuntimeException {
    public final String desc;
    public static final int $stable = 8;

    public DescriptiveException(String message) {
        super(message);
        this.desc = message;
    }

    public final String getDesc() {
        return this.desc;
    }
}

/*
 * Flag set that carries a caller-supplied bit mask, which the constructor does not check.
 */
package app.ui;

public final class NonEmptyPublishFlags extends PublishFlags {
    public NonEmptyPublishFlags(int flags) {
        super(flags);
    }
}

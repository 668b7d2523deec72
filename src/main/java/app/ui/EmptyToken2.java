/*
 * Placeholder modify token labelled emptyToken/unknown whose validity check always returns true.
 */
package app.ui;

public final class EmptyToken2 extends FeedModifyToken {
    public EmptyToken2() {
        super("emptyToken", "unknown");
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}

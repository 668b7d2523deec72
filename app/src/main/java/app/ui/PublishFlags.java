/*
 * Base holder for one immutable integer bit mask of flags.
 */
package app.ui;

public abstract class PublishFlags {
    public final int flags;

    public PublishFlags(int flags) {
        this.flags = flags;
    }
}

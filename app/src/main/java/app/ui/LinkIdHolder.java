/*
 * Abstract base with a final long id that its one constructor fixes at zero and getId returns.
 */
package app.ui;

public abstract class LinkIdHolder {
    public final long id;

    public LinkIdHolder() {
        this.id = 0L;
    }

    public long getId() {
        return this.id;
    }
}

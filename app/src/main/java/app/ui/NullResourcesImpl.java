/*
 * Final concrete subclass of the null-backed resources base, adding nothing.
 */
package app.ui;

public final class NullResourcesImpl extends NullResources {
    public NullResourcesImpl() {
        super();
    }
}

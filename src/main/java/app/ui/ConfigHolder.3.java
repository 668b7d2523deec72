/*
 * Holds a final reference to a MaskResourceListFragment, assigned at construction.
 */
package app.ui;

public final class ConfigHolder {
    public final MaskResourceListFragment source;

    public ConfigHolder(MaskResourceListFragment maskResourceListFragment) {
        this.source = maskResourceListFragment;
    }
}

/*
 * Contract for objects that can return their DynamicCardHost fragment holder.
 */
package app.ui;

public interface FragmentHolderProvider {
    DynamicCardHost getFragmentHolder();
}

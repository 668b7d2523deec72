/*
 * A section that fans lifecycle calls and listener attachment out to its child sections in list
 * order, while leaving item creation to subclasses.
 */
package app.ui;

import java.util.List;

public abstract class CompositeSection extends ComponentSection {
    public final List<ComponentSection> children;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list change which
     * children receive calls.
     */
    public CompositeSection(List<? extends ComponentSection> list) {
        this.children = (List<ComponentSection>) list;
    }

    @Override
    public final void attachListener(SectionListener sectionListener) {
        // Sets this section's own listener as well, so its dispatchEvent and notifyUpdate reach
        // the same listener as the children.
        super.attachListener(sectionListener);
        for (ComponentSection componentSection : this.children) {
            componentSection.attachListener(sectionListener);
        }
    }

    @Override
    public final void onStart() {
        for (ComponentSection componentSection : this.children) {
            componentSection.onStart();
        }
    }

    @Override
    public final void onResume() {
        for (ComponentSection componentSection : this.children) {
            componentSection.onResume();
        }
    }

    @Override
    public final void onPause() {
        for (ComponentSection componentSection : this.children) {
            componentSection.onPause();
        }
    }

    @Override
    public final void onStop() {
        for (ComponentSection componentSection : this.children) {
            componentSection.onStop();
        }
    }
}

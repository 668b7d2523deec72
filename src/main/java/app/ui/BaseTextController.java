/*
 * Base for text components that keep the registry they were built with and look up sibling
 * components through it.
 */
package app.ui;

public class BaseTextController implements ButtonAction7 {
    public final StickerComponentRegistry owner;
    public BaseTextController(StickerComponentRegistry owner) {
        this.owner = owner;
    }

    public final ButtonAction7 createChild(KClassRef2 type) {
        // Lookup is entirely delegated to the owner registry, so the result depends on what it has
        // registered for the type.
        return this.owner.resolve(type);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}

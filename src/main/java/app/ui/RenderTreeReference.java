/*
 * Property reference to StellarViewState.renderTree, held as one shared instance. get casts its
 * argument to StellarViewState, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class RenderTreeReference extends _18oh {
    public static final RenderTreeReference INSTANCE = new RenderTreeReference();

    @Override
    public final Object get(Object it) {
        return ((StellarViewState) it).renderTree;
    }

    public RenderTreeReference() {
        super(StellarViewState.class, "renderTree", "getRenderTree()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}

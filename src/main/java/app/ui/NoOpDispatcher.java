/*
 * KitLinkedNode whose types 0 and 1 swallow load-error and render callbacks through empty helpers,
 * while any other type passes both to the superclass. It holds no target, so its only effect is
 * stopping those two events for the chosen types.
 */
package app.ui;

public class NoOpDispatcher extends KitLinkedNode {
    // Selects which callback handler runs.
    public final int type;

    public NoOpDispatcher(int i) {
        this.type = i;
    }

    /**
     * Empty for both types, so a load error reported through this node has no effect here.
     */
    public static final void onLoadError(NoOpDispatcher dispatcher, KitView kitView, String str) {
    }

    public static final void onLoadError2(NoOpDispatcher dispatcher, KitView kitView, String str) {
    }

    public static final void onRender(NoOpDispatcher dispatcher, KitView kitView) {
    }

    public static final void onRender2(NoOpDispatcher dispatcher, KitView kitView) {
    }

    /**
     * Only types 0 and 1 are intercepted; other types reach KitLinkedNode.onLoadError.
     */
    @Override
    public final void onLoadError(KitView kitView, String str) {
        switch (this.type) {
            case 0:
                onLoadError(this, kitView, str);
                return;
            case 1:
                onLoadError2(this, kitView, str);
                return;
            default:
                super.onLoadError(kitView, str);
                return;
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        switch (this.type) {
            case 0:
                onRender(this, kitView);
                return;
            case 1:
                onRender2(this, kitView);
                return;
            default:
                super.onRender(kitView);
                return;
        }
    }
}

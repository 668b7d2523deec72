/*
 * On accept, ignores the value and calls the fragment's showDone scene action with the flag fixed
 * at construction.
 */
package app.ui;

public final class PovFlagConsumer<T> implements ValueAcceptor {
    public final PovPanelFragment target;
    public final boolean flag;

    @Override
    public final void accept(Object obj) {
        ((PovPanelUISceneActions) this.target.getSceneActions()).showDone.invoke(this.flag);
    }

    public PovFlagConsumer(PovPanelFragment povPanelFragment, boolean z) {
        this.target = povPanelFragment;
        this.flag = z;
    }
}

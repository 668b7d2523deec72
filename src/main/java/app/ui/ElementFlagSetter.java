/*
 * When rendering finishes, sets the shared holder's element flag to true.
 */
package app.ui;

public final class ElementFlagSetter implements RenderLifecycle2 {
    public final BooleanHolder flagHolder;
    
    public ElementFlagSetter(final BooleanHolder flagHolder) {
        this.flagHolder = flagHolder;
    }
    
    @Override
    public final void onFinish() {
        this.flagHolder.element = true;
    }
}

/*
 * Adapts a held disposable to the Disposable5 interface: dispose() forwards straight to the object
 * given to the constructor.
 */
package app.ui;

public final class DisposableWrapper3 implements Disposable5 {

    public final Disposable disposable;

    public DisposableWrapper3(Disposable8 disposable8) {
        this.disposable = disposable8;
    }

    @Override // app.ui.Disposable5
    public final void dispose() {
        this.disposable.dispose();
    }
}

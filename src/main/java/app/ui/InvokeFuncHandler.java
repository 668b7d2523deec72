/*
 * Wraps MusicPresenter.invokeFunc as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class InvokeFuncHandler extends FunctionReferenceBase implements Function1 {
    public InvokeFuncHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "invokeFunc", "invokeFunc(Lcom/ss/android/ugc/gamora/editor/volume/InvokeType;)Z", 0);
    }

    /**
     * Casts the argument to InvokeType and returns the presenter's boolean result as an Object.
     */
    @Override
    public Object invoke(Object invokeType) {
        return ((MusicPresenter) receiver).invokeFunc((InvokeType) invokeType);
    }
}

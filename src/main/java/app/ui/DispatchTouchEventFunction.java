/*
 * One-argument Kotlin function reference bound to a ComposeFlingScene. Each invoke first sets the
 * scene's visibleState to false, then passes the event object to the onTouchEvent function of the
 * carousel actions, and returns Unit.
 */
package app.ui;

import app.media.ComposeFlingScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchTouchEventFunction
    extends FunctionReferenceBase
    implements Function1
{
    public DispatchTouchEventFunction(Object paramComposeFlingScene)
    {
        // The receiver is typed Object, and invoke casts it to ComposeFlingScene, so any other
        // receiver fails with a ClassCastException on the first call.
        super(1, paramComposeFlingScene, ComposeFlingScene.class, "onDispatchTouchEvent", "onDispatchTouchEvent(Landroid/view/MotionEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object paramObject)
    {
        ComposeFlingScene localComposeFlingScene = (ComposeFlingScene)receiver;
        localComposeFlingScene.visibleState.setValue(Boolean.valueOf(false));
        ((Function1)((FullWidthCarouselActions)localComposeFlingScene.getCarouselActions()).onTouchEvent).invoke(paramObject);

        return Unit.INSTANCE;
    }
}

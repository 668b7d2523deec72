/*
 * Function1 with two bodies chosen by variant: variant 0 places a measured child at an offset
 * taken from an anchored state, and variant 1 registers a lifecycle observer and returns a handle
 * built around it. Both read three captured values that each body casts to its own types.
 */
package Y;

import X.BuilderScope;
import X.DimensionUtils2;
import X.LayoutOrientation;
import X.LayoutState4;
import X.LifecycleDisposable2;
import X.LifecycleOwnerWrapper;
import X.LifecycleStateObserver;
import X.MeasureScope;
import X.MeasureScopeImpl;
import X.Placeable;
import X.ValueBox;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ComposeLifecycleAction implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public Object first;
    public Object second;
    public Object third;

    public ComposeLifecycleAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final Object placeContent(ComposeLifecycleAction composeLifecycleAction, Object obj) {
        MeasureScope measureScope = (MeasureScopeImpl) composeLifecycleAction.first;
        LayoutState4 layoutState4 = (LayoutState4) composeLifecycleAction.second;
        BuilderScope builderScope = (BuilderScope) obj;
        // In a lookahead pass the offset is the anchor position of the target value, so layout
        // sees the settled position. Otherwise it is the live offset from requireOffset.
        float offset = measureScope.isLookingAhead() ? layoutState4.state.getAnchors().positionOf(layoutState4.state.getTargetValue()) : layoutState4.state.requireOffset();
        LayoutOrientation layoutOrientation = layoutState4.orientation;
        float f = 0.0f;
        // The offset goes on one axis only: Horizontal with offset 40f places the child at x =
        // round(40f), y = 0, and Vertical swaps the two. Any other orientation places it at (0,
        // 0).
        float f2 = layoutOrientation == LayoutOrientation.Horizontal ? offset : 0.0f;
        if (layoutOrientation == LayoutOrientation.Vertical) {
            f = offset;
        }
        builderScope.place((Placeable) composeLifecycleAction.third, DimensionUtils2.round(f2), DimensionUtils2.round(f), 0.0f);
        return Unit.INSTANCE;
    }

    public static final Object invoke(ComposeLifecycleAction composeLifecycleAction, Object obj) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composeLifecycleAction.first;
        LifecycleOwnerWrapper wrapper = (LifecycleOwnerWrapper) composeLifecycleAction.second;
        Function1 callback = (Function1) composeLifecycleAction.third;
        // The box is shared by the observer and the returned LifecycleDisposable2, which also
        // receives the observer and the owner.
        ValueBox box = new ValueBox<>();
        LifecycleStateObserver observer = new LifecycleStateObserver(wrapper, box, callback);
        lifecycleOwner.getLifecycle().addObserver(observer);
        return new LifecycleDisposable2(observer, lifecycleOwner, box);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return placeContent(this, obj);
            case 1:
                // This calls the static two-argument invoke, not this method again.
                return invoke(this, obj);
            default:
                return null;
        }
    }
}

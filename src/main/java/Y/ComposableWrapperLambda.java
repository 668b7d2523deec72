/*
 * Holds three captured objects and two int masks so that one Function2 type can stand for four
 * different UI calls, each taking a composer and a boxed int. The constructor fixes selector, and
 * invoke routes to the static invoke$N with that number. Each of those casts first, second and
 * third to the types its target call takes and passes changed and defaults on. The fields are
 * public and are read only when a call runs, so a write to them after construction changes what
 * the next call passes.
 */
package Y;

import X.ChangedFlags;
import X.ColorValue;
import X.ComposeUtils;
import X.IconRes;
import X.LifecycleEffects;
import X.Modifier2;
import X.ThreeArgCallback;
import X.TipBodyText;
import X.UiComposer;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ComposableWrapperLambda implements Function2 {
    /**
     * Fixed at construction; it picks which of the four static bodies invoke runs, and any value
     * outside 0 to 3 makes invoke return null.
     */
    public final int selector;
    public Object first;
    public Object second;
    public Object third;
    /**
     * Passed on with its lowest bit forced on before ChangedFlags.update sees it: for example 6
     * becomes 7, and 7 stays 7.
     */
    public int changed;
    /**
     * Forwarded unchanged as the last argument of whichever call runs.
     */
    public int defaults;

    public ComposableWrapperLambda(final Object o, final Object o2, final Object o3, final int n,
                            final int defaults, int selector) {
        this.selector = selector;
        this.first = (Object)o;
        this.second = (Object)o2;
        this.third = (Object)o3;
        this.changed = n;
        this.defaults = defaults;
    }

    /**
     * In every case p1 must be a UiComposer and p2 a boxed Integer, since each body casts p1 and
     * unboxes p2.
     */
    @Override
    public final Object invoke (Object p1,Object p2) {
        ComposableWrapperLambda self = this;
        switch (selector) {
            case 0:
                return ComposableWrapperLambda.invoke$0(self,p1,p2);
            case 1:
                return ComposableWrapperLambda.invoke$1(self,p1,p2);
            case 2:
                return ComposableWrapperLambda.invoke$2(self,p1,p2);
            case 3:
                return ComposableWrapperLambda.invoke$3(self,p1,p2);
        }
        // Reached only for a selector outside 0 to 3, in which case no UI call is made.
        return null;
    }

    /**
     * The constructor must have received a function, a modifier and a function in that order, or
     * the casts below throw ClassCastException.
     */
    public static final Object invoke$0(ComposableWrapperLambda self, final Object composer, final Object o) {
        final Function2 function2 = (Function2)self.first;
        final Modifier2 modifier2 = (Modifier2)self.second;
        final Function2 function3 = (Function2)self.third;
        final int n = self.changed;
        final int defaults = self.defaults;
        final UiComposer uiComposer = (UiComposer) composer;
        ((Integer)o).intValue();
        ComposeUtils.slotLayout(function2, modifier2, function3, uiComposer, ChangedFlags.update(n | 0x1), defaults);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(ComposableWrapperLambda self, final Object composer, final Object o) {
        // Same shape as case 0, except that the first object must be a ThreeArgCallback.
        final ThreeArgCallback threeArgCallback = (ThreeArgCallback)self.first;
        final Modifier2 modifier2 = (Modifier2)self.second;
        final Function2 function2 = (Function2)self.third;
        final int n = self.changed;
        final int defaults = self.defaults;
        final UiComposer uiComposer = (UiComposer) composer;
        ((Integer)o).intValue();
        ComposeUtils.scopedSlotLayout(threeArgCallback, modifier2, function2, uiComposer, ChangedFlags.update(n | 0x1), defaults);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(ComposableWrapperLambda self, final Object composer, final Object o) {
        // Here the field order differs: first holds the modifier, and the icon and colour follow
        // it.
        final Modifier2 modifier2 = (Modifier2)self.first;
        final IconRes iconRes = (IconRes)self.second;
        final ColorValue colorValue = (ColorValue)self.third;
        final int n = self.changed;
        final int defaults = self.defaults;
        final UiComposer uiComposer = (UiComposer) composer;
        ((Integer)o).intValue();
        TipBodyText.tipIcon(modifier2, iconRes, colorValue, uiComposer, ChangedFlags.update(n | 0x1), defaults);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(ComposableWrapperLambda self, final Object composer, final Object o) {
        // The key is never cast, so any object type is accepted here and goes straight to
        // LifecycleEffects.observe.
        final Object key = self.first;
        final LifecycleOwner lifecycleOwner = (LifecycleOwner)self.second;
        final Function1 function1 = (Function1)self.third;
        final int n = self.changed;
        final int defaults = self.defaults;
        final UiComposer uiComposer = (UiComposer) composer;
        ((Integer)o).intValue();
        LifecycleEffects.observe(key, lifecycleOwner, function1, uiComposer, ChangedFlags.update(n | 0x1), defaults);
        return Unit.INSTANCE;
    }
}

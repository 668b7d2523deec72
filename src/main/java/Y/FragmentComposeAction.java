/*
 * Function2 that takes a Composer and a second argument that neither body reads, and re-runs a
 * composable with its captured arguments. Variant 0 hosts a fragment through AndroidFragment, and
 * variant 1 renders ButtonComposable with three content slots, a brush and a modifier. Both pass
 * the stored flag words along, with the low bit of the changed word set.
 */
package Y;

import X.Brush;
import X.ButtonComposable;
import X.ChangedFlags;
import X.Composer;
import X.FragmentStateHolder;
import X.Modifier2;

import android.os.Bundle;

import androidx.fragment.compose.AndroidFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FragmentComposeAction implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * Bit flags passed to the composable. Before each call the value is ORed with 1 and passed
     * through ChangedFlags.update, so 6 enters update as 7.
     */
    public int changedFlags;
    /**
     * Passed unchanged as the last argument of each composable call.
     */
    public int defaultFlags;

    public FragmentComposeAction(Object first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public static final Object showFragment(FragmentComposeAction fragmentComposeAction, Object obj, Object obj2) {
        AndroidFragmentKt.AndroidFragment((Class) fragmentComposeAction.first, (Modifier2) fragmentComposeAction.second, (FragmentStateHolder) fragmentComposeAction.third, (Bundle) fragmentComposeAction.fourth, (Function1) fragmentComposeAction.fifth, (Composer) obj, ChangedFlags.update(fragmentComposeAction.changedFlags | 1), fragmentComposeAction.defaultFlags);
        return Unit.INSTANCE;
    }

    public static final Object invoke(FragmentComposeAction fragmentComposeAction, Object obj, Object obj2) {
        ButtonComposable.render((Function2) fragmentComposeAction.first, (Function2) fragmentComposeAction.second, (Function2) fragmentComposeAction.third, (Brush) fragmentComposeAction.fourth, (Modifier2) fragmentComposeAction.fifth, (Composer) obj, ChangedFlags.update(fragmentComposeAction.changedFlags | 1), fragmentComposeAction.defaultFlags);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return showFragment(this, obj, obj2);
            case 1:
                // This calls the static three-argument invoke rather than recursing into this
                // method.
                return invoke(this, obj, obj2);
            default:
                return null;
        }
    }
}

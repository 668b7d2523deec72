/*
 * Acts as a two-argument function whose behaviour is fixed by dispatchIndex at construction, with
 * invoke routing each call to one of three static bodies. Bodies 0 and 1 are identical: they read
 * the change flags and the composer, and either skip the current group or run the callback held in
 * firstCapture. Body 2 passes a CoroutineContext array, an IntHolder and a context element to
 * CoroutineUtils.storeElement. The two capture fields are cast to different types per body, so
 * each index must be paired with matching captures.
 */
package Y;

import app.ui.ThreeArgCallback;
import app.ui.ComposerConfig;
import app.ui.UiComposer;
import app.ui.MutableValueHolder;
import app.ui.IntHolder;
import app.ui.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class AObjectS357S0200000_23 implements Function2 {
    public final int dispatchIndex;
    public Object firstCapture;
    public Object secondCapture;

    public AObjectS357S0200000_23(Object first, Object second, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    public static final Object invoke$0(AObjectS357S0200000_23 lambda, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // Only the low two bits of the flags decide skipping. For changed = 6, 6 & 3 = 2, so the
        // group is skipped if the composer allows it; for changed = 3 or 0, the body runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            // The holder is read on every run, so the callback always gets the current
            // ComposerConfig content rather than a value fixed at construction.
            Object content = ((ComposerConfig) ((MutableValueHolder) lambda.secondCapture).getValue()).content;
            ((ThreeArgCallback) lambda.firstCapture).invoke(content, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS357S0200000_23 lambda, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            Object content = ((ComposerConfig) ((MutableValueHolder) lambda.secondCapture).getValue()).content;
            ((ThreeArgCallback) lambda.firstCapture).invoke(content, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS357S0200000_23 lambda, Object unit, Object element) {
        return CoroutineUtils.storeElement((CoroutineContext[]) lambda.firstCapture,
            (IntHolder) lambda.secondCapture, (Unit) unit, (CoroutineContext.Element) element);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, first, second);
            case 1:
                return invoke$1(this, first, second);
            case 2:
                return invoke$2(this, first, second);
        }
        // An index outside 0..2 does nothing and yields null instead of throwing.
        return null;
    }
}

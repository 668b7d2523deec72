/*
 * Groups five observer bodies behind one ValueObserver, and the $t value chosen at construction
 * picks which one onChanged runs. l0 holds the owner for that body: a cameo control component, a
 * voice effect panel, an edit effect panel, an info sticker list view model or a plain callback.
 * Two bodies start coroutines: one runs on the panel's lifecycle scope, and the other runs on a
 * background scope created new for each call.
 */
package Y;

import X.AnimTarget;
import X.CameoControlComponent;
import X.CoroutineDispatchers;
import X.CoroutineLauncher6;
import X.CoroutineScopeFactory2;
import X.EditEffectObserverJob;
import X.EditEffectPanel;
import X.EnableMusicStickerContinuation;
import X.NoWhenBranchException;
import X.PreviewState;
import X.ValueObserver;
import X.VoiceEffectPanel;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class AObjectS223S0100000_3 implements ValueObserver {
    public final int $t;
    public Object l0;

    public AObjectS223S0100000_3(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    /**
     * RETAKE shows the retake popup and EDIT opens profile management. A null state or any other
     * state throws NoWhenBranchException, so the emitter must only send these two values.
     */
    public static final void onChanged$0(AObjectS223S0100000_3 lambda, Object obj) {
        PreviewState state = (PreviewState) obj;
        if (state != null) {
            switch (state) {
                case RETAKE:
                    ((CameoControlComponent) lambda.l0).showRetakePopup();
                    return;
                case EDIT:
                    ((CameoControlComponent) lambda.l0).navigateToProfileManagement();
                    return;
                default:
                    break;
            }
        }
        throw new NoWhenBranchException();
    }

    /**
     * The pair holds an animation target and a flag, and the extra effect is restored only when
     * the flag is true.
     */
    public static final void onChanged$1(AObjectS223S0100000_3 lambda, Object obj) {
        Pair pair = (Pair) obj;
        if (((Boolean) pair.getSecond()).booleanValue()) {
            ((VoiceEffectPanel) lambda.l0).restoreExtraEffect((AnimTarget) pair.getFirst());
        }
    }

    /**
     * Ignores the value and launches a new observer job each time it fires, tied to the panel's
     * lifecycle owner.
     */
    public static final void onChanged$2(AObjectS223S0100000_3 lambda, Object obj) {
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(((EditEffectPanel) lambda.l0).lifecycleOwner), null, null, new EditEffectObserverJob((EditEffectPanel) lambda.l0, null), 3);
    }

    /**
     * Passes the flag to a coroutine on a background scope that is created for this call, so the
     * work is not bound to any lifecycle.
     */
    public static final void onChanged$3(AObjectS223S0100000_3 lambda, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        InfoStickerListViewModel viewModel = (InfoStickerListViewModel) lambda.l0;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND), null, null, new EnableMusicStickerContinuation(viewModel, booleanValue, null), 3);
    }

    /**
     * Runs the captured callback only for true, and a null value throws when unboxed.
     */
    public static final void onChanged$4(AObjectS223S0100000_3 lambda, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ((Function0) lambda.l0).invoke();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // $t selects which of the grouped observer bodies runs.
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            case 2:
                onChanged$2(this, obj);
                return;
            case 3:
                onChanged$3(this, obj);
                return;
            case 4:
                onChanged$4(this, obj);
                return;
            // Unknown selectors do nothing.
            default:
                return;
        }
    }
}

/*
 * Base type of the green screen states, whose dispatch routes a state to one of four handlers by
 * its runtime type. IdleState21 calls no handler. A panel state passes its key, success and
 * downloaded states pass their effect, and a failed state passes its source state and exception
 * result. Any other subtype throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class GreenScreenResult {
    public final void dispatch(Function1<? super String, Unit> onPanel, Function1<? super Effect, Unit> onSuccess, Function1<? super Effect, Unit> onDownloaded, Function2<? super GreenScreenResult, ? super ExceptionResult, Unit> onFailed) {
        if (!(this instanceof IdleState21)) {
            if (!(this instanceof GreenScreenPanelState)) {
                if (this instanceof EffectSuccessState) {
                    onSuccess.invoke(((EffectSuccessState) this).effect);
                } else if (this instanceof EffectDownloadedState) {
                    onDownloaded.invoke(((EffectDownloadedState) this).effect);
                } else if (this instanceof FailedEffectState2) {
                    FailedEffectState2 failed = (FailedEffectState2) this;
                    onFailed.invoke(failed.source, failed.result);
                } else {
                    throw new NoWhenBranchException();
                }
            } else {
                onPanel.invoke(((GreenScreenPanelState) this).key);
            }
        }
    }
}

/*
 * Suspend task that applies a live effect only when a supplied condition holds, then announces a
 * download effect on a data channel. When the condition is true, it calls the optional before
 * callback with the effect in effectRef. It then saves that effect through ComposerManager with
 * the panel, category and flag, and calls the optional after callback. When the condition is false
 * it only logs. In both cases it publishes an EffectDownloadEvent and returns true. create copies
 * every captured value into a new instance for the completion, and invoke runs that instance at
 * once.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.EffectDownloadEvent;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.LiveEffectController$setEffect$2$3", f = "LiveEffectController.kt", l = {}, m = "invokeSuspend")
public final class EffectApplyLambda extends SuspendTask implements Function2 {
    public final Function0<Boolean> applyCondition;
    public final Function1<LiveEffect, Unit> beforeCallback;
    public final ValueBox<LiveEffect> effectRef;
    public final String effectPanel;
    public final String category;
    public final boolean applyFlag;
    public final Function1<LiveEffect, Unit> afterCallback;
    public final String effectName;
    public final Effect downloadEffect;

    public EffectApplyLambda(Function0<Boolean> function0, Function1<? super LiveEffect, Unit> function1, ValueBox<LiveEffect> valueBox, String str, String str2, boolean z, Function1<? super LiveEffect, Unit> function12, String str3, Effect effect, SuspendContinuation<? super EffectApplyLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.applyCondition = function0;
        this.beforeCallback = (Function1<LiveEffect, Unit>) function1;
        this.effectRef = valueBox;
        this.effectPanel = str;
        this.category = str2;
        this.applyFlag = z;
        this.afterCallback = (Function1<LiveEffect, Unit>) function12;
        this.effectName = str3;
        this.downloadEffect = effect;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new EffectApplyLambda(this.applyCondition, this.beforeCallback, this.effectRef, this.effectPanel, this.category, this.applyFlag, this.afterCallback, this.effectName, this.downloadEffect, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeLogger.log("LiveEffectController@4857.setEffect$2$3");
        CoroutineMarkers.getSuspended();
        ResultChecks.throwOnFailure(obj);
        // The condition is evaluated when the task runs, not when it is built, so its answer can
        // differ from the one at launch time.
        if (this.applyCondition.invoke().booleanValue()) {
            Function1 function1 = this.beforeCallback;
            // Both callbacks are optional; a null callback is skipped and the save still happens.
            if (function1 != null) {
                function1.invoke(this.effectRef.element);
            }
            String str = this.effectPanel;
            String category = this.category;
            // The category is chosen in order: the explicit category, then the effect's own
            // category, then the empty string. So saveEffect never gets a null category; for
            // example, a null field and a null effect category give "".
            if (category == null) {
                category = this.effectRef.element.getCategory();
                if (category == null) {
                    category = "";
                }
            }
            // effectRef.element is read again for each use, so the callbacks, the category
            // fallback and the save each see the box's value at the moment they read it.
            LiveEffect effect = this.effectRef.element;
            boolean z = this.applyFlag;
            ComposerManager.saveEffect(effect, str, category, z);
            Function1 function12 = this.afterCallback;
            if (function12 != null) {
                function12.invoke(this.effectRef.element);
            }
        } else {
            // The logged message reads "setEffect: applyStickerCondition <effectName> failed".
            Logger.log("LiveEffectController", StringBuilderPool.release(StringBuilderPool.acquire().append("setEffect: applyStickerCondition ").append(this.effectName).append(" failed")));
        }
        // The publish runs whether or not the effect was applied, and is skipped only when
        // ComposerManager holds no data channel. The pair carries the boxed integer 2 with
        // downloadEffect.
        DataChannel dataChannel = ComposerManager.dataChannel;
        if (dataChannel != null) {
            dataChannel.publish(EffectDownloadEvent.class, new Pair<>(NumberBoxing.boxInt(2), this.downloadEffect));
        }
        // The result is Boolean true on both branches, so it does not show whether the effect was
        // saved.
        Boolean result = true;
        TimeLogger.on("LiveEffectController@4857.setEffect$2$3");
        return result;
    }
}

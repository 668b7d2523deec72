/*
 * Flow collector step that receives a set of author ids and checks the captured Aweme's author id
 * against it. On a match it sets the shared found flag and deactivates the button sensor. Each
 * emission arrives through create as L$0, so every emission runs on a fresh instance, while the
 * BooleanHolder is shared by all of them and is only ever set to true here.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.subscription.fypsubonlyvideos.fcpcomponents.PreviewSingleButtonSensor$onInit$stateFlowCollector$1", f = "SovSingleButtonProvider.kt", l = {}, m = "invokeSuspend")
public final class PreviewSingleButtonCollector extends SuspendLambda implements Function2 {
    // The emitted value; invokeSuspend casts it to a Set, so every emission must be a set.
    public Object L$0;
    public final Aweme aweme;
    // Shared with the creator of this lambda, so a match is visible outside it.
    public final BooleanHolder found;
    // Sensor switched off when the author id is found.
    public final BottomButtonSovPresenter buttonSensor;

    public PreviewSingleButtonCollector(Aweme aweme, BooleanHolder booleanHolder, BottomButtonSovPresenter bottomButtonSovPresenter, Continuation<? super PreviewSingleButtonCollector> continuation) {
        super(2, continuation);
        this.aweme = aweme;
        this.found = booleanHolder;
        this.buttonSensor = bottomButtonSovPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PreviewSingleButtonCollector collector = new PreviewSingleButtonCollector(this.aweme, this.found, this.buttonSensor, continuation);
        // Stores the emission so invokeSuspend can read it.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // Each emission starts a fresh instance with Unit as its initial result.
        return ((PreviewSingleButtonCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("PreviewSingleButtonSensor@a20.onInit$stateFlowCollector$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure, before the set is read.
        ResultUtils.throwOnFailure(result);
        Set set = (Set) this.L$0;
        Aweme aweme = this.aweme;
        // A null Aweme or a null author id leaves both the flag and the sensor untouched.
        if (aweme != null) {
            String secAuthorUid = AwemeExtKt.getSecAuthorUid(aweme);
            if (secAuthorUid != null) {
                BooleanHolder booleanHolder = this.found;
                SovButtonSensor sensor = this.buttonSensor;
                // the author is in the collected set
                if (set.contains(secAuthorUid)) {
                    booleanHolder.element = true;
                    sensor.setActive(false);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("PreviewSingleButtonSensor@a20.onInit$stateFlowCollector$1");
        return unit;
    }
}

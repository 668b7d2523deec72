package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes FaceGuideScreen with all twelve captured arguments, plus its changed mask and its
 * default mask.
 */
public final class ChannelContentLambda extends Lambda implements Function2 {
    public final FaceDetectInfoState $livenessState;
    public final AimeCameraViewState $canStartFeedPolling;
    public final Function0<Unit> $onSecondClick;
    public final Function0<Unit> $onThirdClick;
    public final Function0<Unit> $onFourthClick;
    public final Function0<Unit> $onFifthClick;
    public final Function0<Unit> $onSixthClick;
    public final Function1<BindTarget, Unit> $onBind;
    public final Function2<Composer, Integer, Unit> $title;
    public final Function2<Composer, Integer, Unit> $description;
    public final Function2<Composer, Integer, Unit> $channelItemActions;
    public final Function2<Composer, Integer, Unit> $topContent;
    public final int $$changed;
    public final int $$default;

    public ChannelContentLambda(FaceDetectInfoState livenessState, AimeCameraViewState cameraViewState, Function0<Unit> function, Function0<Unit> function1, Function0<Unit> function2, Function0<Unit> function3, Function0<Unit> function4, Function1<? super BindTarget, Unit> function5, Function2<? super Composer, ? super Integer, Unit> function6, Function2<? super Composer, ? super Integer, Unit> function7, Function2<? super Composer, ? super Integer, Unit> function8, Function2<? super Composer, ? super Integer, Unit> function9, int i, int i1) {
        super(2);
        $livenessState = livenessState;
        $canStartFeedPolling = cameraViewState;
        $onSecondClick = function;
        $onThirdClick = function1;
        $onFourthClick = function2;
        $onFifthClick = function3;
        $onSixthClick = function4;
        // Generics are erased, so these casts only drop the wildcard bounds and perform no check
        // at run time.
        $onBind = (Function1<BindTarget, Unit>) function5;
        $title = (Function2<Composer, Integer, Unit>) function6;
        $description = (Function2<Composer, Integer, Unit>) function7;
        $channelItemActions = (Function2<Composer, Integer, Unit>) function8;
        $topContent = (Function2<Composer, Integer, Unit>) function9;
        $$changed = i;
        $$default = i1;
    }

    /**
     * Only $$changed receives the force bit. $$default is passed through updateChangedFlags
     * unchanged otherwise, so the parameters that were defaulted in the first call stay defaulted
     * here.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        FaceGuideUiKt.FaceGuideScreen(this.$livenessState, this.$canStartFeedPolling, this.$onSecondClick, this.$onThirdClick, this.$onFourthClick, this.$onFifthClick, this.$onSixthClick, this.$onBind, this.$title, this.$description, this.$channelItemActions, this.$topContent, (Composer) o, BitFlags.updateChangedFlags(this.$$changed | 1), BitFlags.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}

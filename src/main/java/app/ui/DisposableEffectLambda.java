/*
 * Function that takes a LifecycleOwnerWrapper, pushes a start and a target SizeKey pair into the
 * sink, and returns a ResourceReleaser2 that later releases that same sink. Its shape fits the
 * cleanupFactory that LifecycleStateObserver runs on ON_START.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectLambda implements Function1 {

    public final ValueSink sink;
    public final boolean useFirst;
    public final long targetValue;

    public DisposableEffectLambda(SizeKeySink sink, boolean useFirst, long targetValue) {
        this.sink = sink;
        this.useFirst = useFirst;
        this.targetValue = targetValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object lifecycle) {
        LifecycleOwnerWrapper it = (LifecycleOwnerWrapper) lifecycle;
        int defaultColor = ColorValue.DEFAULT_INDEX;
        long startValue = this.useFirst ? ColorValue.LIGHT : ColorValue.DARK;
        this.sink.update(new SizeKey(startValue), new SizeKey(this.targetValue));
        return new ResourceReleaser2(it, this.sink);
    }
}

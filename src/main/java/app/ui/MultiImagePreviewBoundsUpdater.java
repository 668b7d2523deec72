/*
 * Fits an image inside its content area and stores the resulting image bounds in a state holder,
 * as a coroutine body that runs straight through and always returns Unit. invoke makes a fresh
 * copy through create, carrying the packed intrinsic size and both state holders, and runs its
 * invokeSuspend at once. The body reads the content bounds and asks
 * PreviewComposables.computeFitRect for a FIT_CENTER rectangle of the image within the content's
 * width and height. It shifts that rectangle by the content's left and top and writes the result
 * to the image bounds holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$6$1$1$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class MultiImagePreviewBoundsUpdater extends _0mlP implements Function2 {
    public final _03Z1<LayoutCoordinatesInfo> $contentLayoutBounds$delegate;
    public final _03Z1<LayoutCoordinatesInfo> $imageLayoutBounds;
    public final long $intrinsicSize;

    public MultiImagePreviewBoundsUpdater(long intrinsicSize, _03Z1<LayoutCoordinatesInfo> contentLayoutBounds, _03Z1<LayoutCoordinatesInfo> imageLayoutBounds, _03KS<? super MultiImagePreviewBoundsUpdater> continuation) {
        super(2, (_03KS) continuation);
        this.$intrinsicSize = intrinsicSize;
        this.$contentLayoutBounds$delegate = contentLayoutBounds;
        this.$imageLayoutBounds = imageLayoutBounds;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MultiImagePreviewBoundsUpdater(this.$intrinsicSize, this.$contentLayoutBounds$delegate, this.$imageLayoutBounds, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MultiImagePreviewBoundsUpdater) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        LayoutCoordinatesInfo contentLayoutBounds = PreviewComposables.readState(this.$contentLayoutBounds$delegate);
        // If readState gives null, nothing is written and the image bounds holder keeps its
        // previous value.
        if (contentLayoutBounds != null) {
            // the packed intrinsic size holds the width bits in the high 32 bits and the height bits in the low 32 bits
            ScaledContentRect imageLayoutRect = PreviewComposables.computeFitRect(Float.intBitsToFloat((int) (this.$intrinsicSize >> 32)), Float.intBitsToFloat((int) (this.$intrinsicSize & 0xffffffffL)), contentLayoutBounds.right - contentLayoutBounds.left, contentLayoutBounds.bottom - contentLayoutBounds.top, ScaleMode.FIT_CENTER);
            _03Z1<LayoutCoordinatesInfo> mutableState = this.$imageLayoutBounds;
            // The fitted rectangle is offset by the content's left and top: with content left 0
            // and top 100 and a fitted rect of 0, 250, 1000, 750, the stored bounds are 0, 350,
            // 1000, 850.
            mutableState.setValue(new LayoutCoordinatesInfo(contentLayoutBounds.left + imageLayoutRect.rect.left, contentLayoutBounds.top + imageLayoutRect.rect.top, contentLayoutBounds.left + imageLayoutRect.rect.right, contentLayoutBounds.top + imageLayoutRect.rect.bottom));
        }
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$1$1");
        return unit2;
    }
}

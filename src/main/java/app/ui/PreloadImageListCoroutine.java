/*
 * Coroutine body that starts a high-priority image prefetch for each product that has an image
 * URL. Each request is sized to the square card width from ProductCardSizer, tagged, given the
 * component's context, and reports through a BitmapCallback. That callback receives the whole
 * product list, the current product and the component. No work suspends, so the body returns Unit
 * once every request has been issued.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.AnoleProductModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.component.adcardcomponent.vsacard.AnoleVSACardComponent$preloadImageList$1", f = "AnoleVSACardComponent.kt", l = {}, m = "invokeSuspend")
public final class PreloadImageListCoroutine extends SuspendLambda implements Function2 {
    public final AnoleVSACardComponent component;
    public final List<AnoleProductModel> products;

    public PreloadImageListCoroutine(List<AnoleProductModel> list, AnoleVSACardComponent anoleVSACardComponent, Continuation<? super PreloadImageListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.products = list;
        this.component = anoleVSACardComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance built by create with the same products and component,
        // resumed with Unit.
        return ((PreloadImageListCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadImageListCoroutine(this.products, this.component, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String imageUrl;
        TraceLogger.begin("AnoleVSACardComponent@3398.preloadImageList$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure in the resume value is rethrown before any request is made.
        ResultUtils.throwOnFailure(obj);
        // A product whose URL is null is skipped, and an empty list issues no requests at all.
        for (AnoleProductModel anoleProductModel : this.products) {
            if ((imageUrl = anoleProductModel.getImageUrl()) != null) {
                int defaultPosition = AnoleVSAProductViewHolder.DEFAULT_POSITION;
                // The card width is recomputed for every product; it depends only on the current
                // screen width.
                int iComputeCardWidth = ProductCardSizer.computeCardWidth();
                LightenImageRequestBuilder lightenImageRequestBuilderFromUrl = ImageRequestFactory.fromUrl(imageUrl);
                // The width and height come from the same dp value converted to rounded pixels, so
                // the target is square and matches the card size that ProductCardAdapter sets.
                int iRoundToInt = DimensionUtils.roundToInt(DpConverter.dpToPx(BoxingUtils.boxInt(iComputeCardWidth)));
                int iRoundToInt2 = DimensionUtils.roundToInt(DpConverter.dpToPx(BoxingUtils.boxInt(iComputeCardWidth)));
                lightenImageRequestBuilderFromUrl.overrideWidth = iRoundToInt;
                lightenImageRequestBuilderFromUrl.overrideHeight = iRoundToInt2;
                lightenImageRequestBuilderFromUrl.priority = ImagePriority.HIGH;
                lightenImageRequestBuilderFromUrl.setTag("vsa_full_screen_card");
                lightenImageRequestBuilderFromUrl.context = this.component.context;
                // The bitmap arrives through the callback, not as a return value; the loop goes on
                // to the next product without waiting for it.
                lightenImageRequestBuilderFromUrl.prefetchWithListener(new BitmapCallback(this.products, anoleProductModel, this.component, 1));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AnoleVSACardComponent@3398.preloadImageList$1");
        return unit;
    }
}

/*
 * Suspend lambda that applies a fetched Amazon realtime-info result for a carousel ad. It first
 * hands the result to the callback, then derives the CTA button style, publishes a
 * ButtonAdBottomLabelStyleEvent through MessageScopeLauncher, and finally saves the result with
 * the service for the aweme. create copies the four captured values into each new instance, and
 * invoke runs it at once with Unit. The body has no suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.service.IAmazonAdRealtimeInfoService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealtimeInfoResult;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCtaButtonStyle;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCtaButtonStyleModel;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonProductDetailsModel;
import com.ss.android.ugc.tiktok.lite.R;

import coroutine.ContinuationBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.carousel.tag.CommerceCarouselTagAmazonHandler$getAmazonProductInfo$1$1$1", f = "CommerceCarouselTagAmazonHandler.kt", l = {}, m = "invokeSuspend")
public final class CommerceCarouselAmazonCoroutine extends SuspendLambdaBase implements Function2 {
    public final Function1<AmazonAdRealtimeInfoResult, Unit> callback;
    public final Aweme aweme;
    public final AmazonAdRealtimeInfoResult result;
    public final IAmazonAdRealtimeInfoService service;

    public CommerceCarouselAmazonCoroutine(Function1<? super AmazonAdRealtimeInfoResult, Unit> function1, AmazonAdRealtimeInfoResult amazonAdRealtimeInfoResult, IAmazonAdRealtimeInfoService iAmazonAdRealtimeInfoService, Aweme aweme, CoroutineContinuation<? super CommerceCarouselAmazonCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = (Function1<AmazonAdRealtimeInfoResult, Unit>) function1;
        this.result = amazonAdRealtimeInfoResult;
        this.service = iAmazonAdRealtimeInfoService;
        this.aweme = aweme;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CommerceCarouselAmazonCoroutine(this.callback, this.result, this.service, this.aweme, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AmazonCtaButtonStyle amazonCtaButtonStyle;
        TraceLogger.begin("CommerceCarouselTagAmazonHandler@e878.getAmazonProductInfo$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The callback runs before the style event and the save. The result must be non-null,
        // since its fields are read right after.
        this.callback.invoke(this.result);
        AmazonAdRealtimeInfoResult amazonAdRealtimeInfoResult = this.result;
        List<AmazonProductDetailsModel> list = amazonAdRealtimeInfoResult.productList;
        AmazonCtaButtonStyleModel amazonCtaButtonStyleModel = amazonAdRealtimeInfoResult.ctaButtonText;
        String str = null;
        // choose the prime or the normal button style depending on the product list
        if (AdUtils.hasProducts(list)) {
            if (amazonCtaButtonStyleModel != null) {
                amazonCtaButtonStyle = amazonCtaButtonStyleModel.getPrime();
            } else {
                amazonCtaButtonStyle = null;
            }
        } else if (amazonCtaButtonStyleModel != null) {
            amazonCtaButtonStyle = amazonCtaButtonStyleModel.getNormal();
        } else {
            amazonCtaButtonStyle = null;
        }
        String str2 = amazonAdRealtimeInfoResult.awemeId;
        String str3;
        String str4;
        // A missing style leaves the text, text color and background color all null; the event is
        // still launched with the aweme id and the icon.
        if (amazonCtaButtonStyle != null) {
            str3 = amazonCtaButtonStyle.getText();
            str4 = amazonCtaButtonStyle.getTextColor();
            str = amazonCtaButtonStyle.getBackgroundColor();
        } else {
            str3 = null;
            str4 = null;
        }
        // The chevron icon is passed in every case, whatever style was chosen.
        Integer num = R.raw.icon_chevron_right_offset_fill_ltr;
        MessageScopeLauncher.launchChannel(new ButtonAdBottomLabelStyleEvent(str2, str3, str4, str, num));
        // Saving comes last, after the event is launched, with the same result and aweme that were
        // captured.
        this.service.saveRealtimeInfo(this.result, this.aweme);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceCarouselTagAmazonHandler@e878.getAmazonProductInfo$1$1$1");
        return unit;
    }
}

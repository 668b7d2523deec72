/*
 * Stops the widget's lottie view and starts loading a static image. It cancels and hides the
 * lottie view whenever that field is set. Then, only if the resource model exists and has a
 * non-empty imagePath, it requests the single resource item through
 * BulletinImageGeckoManager.getStyleResourcesIndividually, passing the widget's owner,
 * IoDispatcher.INSTANCE and a ShowStaticImageContinuation for the widget. Every normal return
 * closes the TraceLogger section opened at the start. invoke builds a fresh instance via create
 * and runs it with Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import X._0nDm;
import X._154m;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.widget.BulletinLottieImageWidget$showStaticImage$1", f = "BulletinLottieImageWidget.kt", l = {}, m = "invokeSuspend")
public final class BulletinShowStaticImageContinuation extends _0mlP implements Function2<CoroutineContextHolder, _03KS<? super Unit>, Object> {

    public final BulletinResourceItem $resourceItem;

    public final BulletinGeckoResourceModel $resourceModel;

    public final BulletinLottieImageWidget this$0;

    public BulletinShowStaticImageContinuation(BulletinLottieImageWidget bulletinLottieImageWidget, BulletinGeckoResourceModel bulletinGeckoResourceModel, BulletinResourceItem bulletinResourceItem, _03KS<? super BulletinShowStaticImageContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = bulletinLottieImageWidget;
        this.$resourceModel = bulletinGeckoResourceModel;
        this.$resourceItem = bulletinResourceItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        TraceLogger.begin("BulletinLottieImageWidget@f8b2.showStaticImage$1");

        _07td.LJFF();

        ResultUtils.throwOnFailure(obj);

        // The lottieView field is read again before each use, and each null check skips only its
        // own step, so the rest of the method runs even without a lottie view.
        _154m lottieAnimationView = this.this$0.lottieView;

        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }

        _154m lottieAnimationView2 = this.this$0.lottieView;

        if (lottieAnimationView2 != null) {
            // 8 is the value of View.GONE.
            ViewUtils5.setVisibility(8, lottieAnimationView2);
        }

        BulletinGeckoResourceModel bulletinGeckoResourceModel = this.$resourceModel;

        // With no model, the lottie view has still been cancelled and hidden above, but no image
        // load starts.
        if (bulletinGeckoResourceModel == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BulletinLottieImageWidget@f8b2.showStaticImage$1");
            return unit;
        }

        String str = bulletinGeckoResourceModel.imagePath;

        // Both a null path and an empty path skip the load and fall through to the final return.
        if (str != null && str.length() != 0) {
            BulletinLottieImageWidget bulletinLottieImageWidget = this.this$0;

            // The log line is written only when isWidgetCodeLayoutEnabled() returns false, and it
            // prefixes the widget's tag to the fixed message.
            if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                int regionValue = OptimizerHelper.blackDenseRegionValue;

                String str2 = bulletinLottieImageWidget.tag;

                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append(str2);
                builder.append("-BulletinLottieImageWidget: showStaticImage, startLoadImage ");
                Logger3.log("bulletin_badge", StringBuilderUtils.build(builder));
            }

            CoroutineContextHolder coroutineContextHolder = this.this$0.owner;

            // Collections.singletonList gives an immutable one-element list, so only this one
            // resource item is requested.
            List singletonList = Collections.singletonList(this.$resourceItem);

            final _0nDm coroutineDispatcher = CoroutineDispatchers.mainDispatcher;

            BulletinImageGeckoManager.getStyleResourcesIndividually(bulletinGeckoResourceModel, coroutineContextHolder, singletonList, IoDispatcher.INSTANCE, new ShowStaticImageContinuation(this.this$0, null));

            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("BulletinLottieImageWidget@f8b2.showStaticImage$1");
            return unit2;
        }

        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("BulletinLottieImageWidget@f8b2.showStaticImage$1");
        return unit3;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // create ignores its first argument and copies the widget, model and item into the new
        // instance.
        return (_03KS<Unit>) (_03KS) new BulletinShowStaticImageContinuation(this.this$0, this.$resourceModel, this.$resourceItem, (_03KS) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, _03KS<? super Unit> continuation) {
        // Each invoke runs on a new instance from create, starting invokeSuspend with
        // Unit.INSTANCE.
        return ((a) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

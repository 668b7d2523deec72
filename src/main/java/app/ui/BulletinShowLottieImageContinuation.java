/*
 * Runs one step that hands a resource model and a success callback to the widget's
 * fallbackToStaticImage, wrapped in TraceLogger begin and end calls that use the same label.
 * invoke builds a fresh instance through create, copying the widget, model and callback, and then
 * runs invokeSuspend on it with Unit.INSTANCE. Each call therefore works on its own object.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.widget.BulletinLottieImageWidget$showLottieImage$2$4", f = "BulletinLottieImageWidget.kt", l = {}, m = "invokeSuspend")
public final class BulletinShowLottieImageContinuation extends _0mlP implements Function2 {

    public final BulletinGeckoResourceModel $resourceModel;

    public final Function0<Unit> $onStaticImageSuccess;

    public final BulletinLottieImageWidget this$0;

    public BulletinShowLottieImageContinuation(BulletinLottieImageWidget bulletinLottieImageWidget, BulletinGeckoResourceModel bulletinGeckoResourceModel, Function0<Unit> function0, _03KS<? super BulletinShowLottieImageContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = bulletinLottieImageWidget;
        this.$resourceModel = bulletinGeckoResourceModel;
        this.$onStaticImageSuccess = function0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        // The end call below uses this exact label, so both must change together to keep the trace
        // pair matched.
        TraceLogger.begin("BulletinLottieImageWidget@f8b2.showLottieImage$2$4");

        _07td.LJFF();

        ResultUtils.throwOnFailure(obj);

        // The callback is passed on untouched; this class never calls it itself.
        this.this$0.fallbackToStaticImage(this.$resourceModel, this.$onStaticImageSuccess);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinLottieImageWidget@f8b2.showLottieImage$2$4");
        return unit;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is ignored; only the captured fields and the continuation reach the
        // new instance.
        return (_03KS<Unit>) (_03KS) new BulletinShowLottieImageContinuation(this.this$0, this.$resourceModel, this.$onStaticImageSuccess, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

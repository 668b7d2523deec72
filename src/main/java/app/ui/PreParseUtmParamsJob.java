/*
 * Coroutine body that fills in the UTM parameters of an ad web model when they are still unset. It
 * parses the model's URL and extracts the parameters through UtmParamAttacher. create copies the
 * model into a fresh instance, invoke runs it with Unit, and invokeSuspend does the work once
 * between trace markers. Any Exception is reported and swallowed.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ad.utils.AdUtmParamsManager$preParseUtmParamsAsync$1", f = "AdUtmParamsManager.kt", l = {}, m = "invokeSuspend")
public final class PreParseUtmParamsJob extends _0mlP implements Function2 {
    public final AdWebModel info;

    public PreParseUtmParamsJob(AdWebModel aWebModel, _03KS<? super PreParseUtmParamsJob> continuation) {
        super(2, (_03KS) continuation);
        this.info = aWebModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreParseUtmParamsJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PreParseUtmParamsJob(this.info, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdUtmParamsManager@a818.preParseUtmParamsAsync$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        try {
            AdWebModel aWebModel = this.info;
            // Skipped when params are already present, so repeated runs keep the first result.
            if (aWebModel.getUtmParams() == null) {
                String url = aWebModel.getUrl();
                // A null or empty URL gets an empty map instead of staying null, so later runs
                // skip it. For example, url "" sets emptyMap().
                if (url != null && url.length() != 0) {
                    aWebModel.setUtmParams(UtmParamAttacher.extractUtmParams(UriProtector.parse(url)));
                } else {
                    aWebModel.setUtmParams(MapUtilsKt.emptyMap());
                }
            }
        } catch (Exception e) {
            ErrorReporter22.report(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdUtmParamsManager@a818.preParseUtmParamsAsync$1");
        return unit;
    }
}

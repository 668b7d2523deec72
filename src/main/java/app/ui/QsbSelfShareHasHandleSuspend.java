/*
 * Suspendable step that records, under the video id, which trigger source handled the quick share
 * button for the user's own video, and then returns true. invoke builds a fresh instance through
 * create and runs invokeSuspend once with Unit. The record lands in ShareStateStore's per-video
 * parameter map under "has_showed_trigger_source".
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

/**
 * 记录自己作品分享的触发来源
 */
@_0myo(c = "com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareProductSensor$tryToShowQSBForSelfAwemeShare$1$hasHandle$1", f = "QuickExternalShareProductSensor.kt", l = {}, m = "invokeSuspend")
public final class QsbSelfShareHasHandleSuspend extends _0mlP implements Function2 {
    
    public final VideoItemParams params;
    public final String triggerSource;
    
    // Arity 2 is passed to the base class, and both captured values are reused by create.
    public QsbSelfShareHasHandleSuspend(VideoItemParams params, String triggerSource, _03KS<? super QsbSelfShareHasHandleSuspend> ks) {
        super(2, (_03KS) ks);
        this.params = params;
        this.triggerSource = triggerSource;
    }
    
    // Returns a new instance with the same params and trigger source and the given _03KS, and the
    // first argument is ignored.
    @Override
    public _03KS<Unit> create(Object obj, _03KS<?> ks) {
        return (_03KS<Unit>) (_03KS) new QsbSelfShareHasHandleSuspend(params, triggerSource, (_03KS) ks);
    }
    
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((QsbSelfShareHasHandleSuspend) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before the result is returned.
        TraceSection.begin("QuickExternalShareProductSensor@3aa2.tryToShowQSBForSelfAwemeShare$1$hasHandle$1");
        _07td.LJFF();
        ResultUtils.checkResult(obj);
        Set<String> set = ShareStateStore.shownAids;
        VideoItemParams videoItemParams = params;
        Aweme aweme;
        String aid2;
        // A missing params, Aweme or aid falls back to the empty id, which putParam ignores, so
        // nothing is recorded in that case.
        if (videoItemParams == null || (aweme = videoItemParams.getAweme()) == null || (aid2 = aweme.getAid()) == null) {
            aid2 = "";
        }
        ShareStateStore.putParam(aid2, "has_showed_trigger_source", triggerSource);
        // The result is true whether or not anything was stored.
        Boolean result = true;
        TraceSection.end("QuickExternalShareProductSensor@3aa2.tryToShowQSBForSelfAwemeShare$1$hasHandle$1");
        return result;
    }
}

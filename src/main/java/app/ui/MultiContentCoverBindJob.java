/*
 * Coroutine body that loads a cover image into a view holder's view. It builds an image request
 * from the url and sets the holder's view as target, high priority, a fixed tag and the view's
 * context. It then hands the builder to ViewUtils5.load. invoke clones the job for the given
 * continuation and runs it at once, and nothing here suspends or yields a value besides Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugInfo(c = "com.ss.android.ugc.aweme.component.nativemulticontentcomponent.pager.MultiContentVideoItemViewHolder$bindCover$1", f = "MultiContentVideoItemViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MultiContentCoverBindJob extends _0mlP implements Function2<CoroutineContextHolder, _03KS<? super Unit>, Object> {
    public final String url;
    public final MultiContentVideoItemViewHolder holder;

    public MultiContentCoverBindJob(String str, MultiContentVideoItemViewHolder multiContentVideoItemViewHolder, _03KS<? super MultiContentCoverBindJob> continuation) {
        super(2, (_03KS) continuation);
        this.url = str;
        this.holder = multiContentVideoItemViewHolder;
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, _03KS<? super Unit> continuation) {
        return ((a) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MultiContentCoverBindJob(url, holder, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiContentVideoItemViewHolder@156c.bindCover$1");
        _07td.LJFF();
        ResultUtils.throwIfFailed(result);
        MultiContentVideoItemViewHolder multiContentVideoItemViewHolder = holder;
        LightenImageRequestBuilder lightenImageRequestBuilder = ImageRequestFactory4.fromUrl(url);
        // The holder's view must be non-null here, as the context set below is also read from it.
        lightenImageRequestBuilder.target = multiContentVideoItemViewHolder.view;
        lightenImageRequestBuilder.priority = ImagePriority.HIGH;
        // The tag is a fixed string shared by every multi-content cover request, not tied to this
        // url.
        lightenImageRequestBuilder.setTag("multi_video_card");
        lightenImageRequestBuilder.context = multiContentVideoItemViewHolder.view.getContext();
        ViewUtils5.load(lightenImageRequestBuilder);
        Unit unit = Unit.LIZ;
        TraceLogger.end("MultiContentVideoItemViewHolder@156c.bindCover$1");
        return unit;
    }
}

/*
 * Receives the result of a recents fetch and resumes the waiting continuation with a category in
 * both outcomes. On success it converts the response under the Recents panel, sets panel and
 * download state on each effect, reports count and elapsed time, and replaces the repository's
 * recent category. On failure it reports the error code and message and resumes with the fallback
 * list, leaving the repository unchanged.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

import X._01ih;
import X._03KS;
import X._0nBu;
import X._0o4L;

public final class FavoriteListCallback implements IFetchFavoriteList {
    public final EffectRepository3 repository;
    public final _03KS<EffectCategory2<LiveEffect>> continuation;
    public final long startFetchTimeMillis;

    public FavoriteListCallback(long startFetchTimeMillis, EffectRepository3 repository, _0nBu continuation) {
        this.startFetchTimeMillis = startFetchTimeMillis;
        this.repository = repository;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        FetchFavoriteListResponse response = (FetchFavoriteListResponse) object;
        // Elapsed time counts from the start time given at construction, for example 1200 ms when
        // the fetch began 1.2 seconds earlier.
        long duration = System.currentTimeMillis() - this.startFetchTimeMillis;
        String panelName = this.repository.panelName;
        StickerEffectTagger tagger = new StickerEffectTagger(panelName);
        EffectCategory2<LiveEffect> category = new FavoriteEffectConverter("Recents", "Recents").convertResponse(response);
        tagger.tagEffects(category);
        Integer failCode = -1;
        EffectReport.reportFetch(1, category.effects.size(), duration, failCode, "Recents", "");
        EffectRepository3 repo = this.repository;
        EffectCategory2<LiveEffect> recent = repo.recentCategory;
        // The new category keeps the previous panel id and name and takes only the effects list
        // from the converted result.
        repo.recentCategory = new EffectCategory2<>(recent.panelId, category.effects, recent.panelName, null, null, null, null, 248);
        _03KS<EffectCategory2<LiveEffect>> cont = this.continuation;
        EffectCategory2<LiveEffect> that = this.repository.recentCategory;
        _01ih.constructor_impl(that);
        cont.resumeWith(that);
    }

    @Override
    public final void onFailed(ExceptionResult result) {
        long duration = System.currentTimeMillis() - this.startFetchTimeMillis;
        Integer failCode = null;
        String errorMsg;
        // A null result reports a null code and message instead of throwing.
        if (result != null) {
            failCode = result.getErrorCode();
            errorMsg = result.getMsg();
        } else {
            errorMsg = null;
        }
        EffectReport.reportFetch(2, 0, duration, failCode, "Recents", errorMsg);
        _03KS<EffectCategory2<LiveEffect>> cont = this.continuation;
        EffectCategory2<LiveEffect> recent = this.repository.recentCategory;
        EffectCategory2<LiveEffect> failed = new EffectCategory2<>(recent.panelId, _0o4L.INSTANCE, recent.panelName, null, null, null, null, 248);
        _01ih.constructor_impl(failed);
        cont.resumeWith(failed);
    }
}

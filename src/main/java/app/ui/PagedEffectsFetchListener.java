/*
 * Callback for a single-id fetch started by EffectListSubject.fetchByIds. On success it caches the
 * response's collection and bind effects in the source's category repository, then emits the
 * response data as a new CategorizedEffect carrying the offset, count, extra params and cache
 * flags of the original request. Null responses, empty data and failures emit nothing.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

public final class PagedEffectsFetchListener implements IFetchEffectListByIdsListener {
    public final EffectListSubject subject;
    public final IDownloadSubmit request;

    public PagedEffectsFetchListener(EffectListSubject effectListSubject, IDownloadSubmit downloadSubmit) {
        this.subject = effectListSubject;
        this.request = downloadSubmit;
    }

    @Override
    public final void onSuccess(EffectListResponse response) {
        if (response != null) {
            List<Effect> collection = response.getCollection();
            // Caching happens before data is checked, so the repository can change even when
            // nothing is emitted.
            if (collection != null && !collection.isEmpty()) {
                StickerRepository5 stickerRepository = this.subject.source;
                EffectCache categoryRepository = stickerRepository != null ? stickerRepository.getCategoryRepository() : null;
                if (categoryRepository != null) {
                    categoryRepository.cacheEffects(collection);
                }
            }
            List<Effect> bindEffects = response.getBindEffects();
            if (bindEffects != null && !bindEffects.isEmpty()) {
                StickerRepository5 stickerRepository2 = this.subject.source;
                EffectCache categoryRepository2 = stickerRepository2 != null ? stickerRepository2.getCategoryRepository() : null;
                if (categoryRepository2 != null) {
                    categoryRepository2.cacheBindEffects(bindEffects);
                }
            }
            List<Effect> dataList = response.getData();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            // Each id in a request yields its own emission, so a request of three ids can produce
            // three CategorizedEffect values sharing one offset and count.
            this.subject.resultSubject.onNext(new CategorizedEffect(dataList, this.request.offset, this.request.count, this.request.extraParams, this.request.forceUpdate, this.request.fetchFromCache));
        }
    }

    @Override
    public final void onFail(ExceptionResult exception) {
    }
}

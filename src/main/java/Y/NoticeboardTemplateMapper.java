/*
 * Dispatches on kind for steps around noticeboard template drafts and like icons. startTime serves
 * as a timestamp or a template id, depending on the branch. Kind 0 builds a call around a
 * TemplateCacheSubscriber. Kind 1 turns a like-icon response into merged image loads. Kinds 2 and
 * 4 update draft items found by the stored timestamp and persist them. Kind 3 saves a template by
 * id on the IO scheduler.
 */
package Y;

import app.ui.ApiCall2;
import app.ui.BarrageStats;
import app.ui.DraftCacheManager;
import app.ui.DraftItem2;
import app.ui.EmptyResult10;
import app.ui.ImageLoader13;
import app.ui.IoScheduler2;
import app.ui.Logger26;
import app.ui.ObservableSource5;
import app.ui.Observable4;
import app.ui.ResultMapper4;
import app.ui.SchedulerHelper;
import app.ui.ServiceLocator12;
import app.ui.TemplateCacheSubscriber;
import app.ui.TemplateObservablesKt;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdk.like.LikeIconResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public class NoticeboardTemplateMapper implements ResultMapper4 {
    public final int kind;
    /**
     * Despite the name, kind 3 uses this value as a noticeboard template id, and kinds 2 and 4 use
     * it as the key for listByTimestamp.
     */
    public long startTime;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ApiCall2.create(new TemplateCacheSubscriber<>(this.startTime));
            case 1:
                int size = LikeHelper.mode;
                // The stats call receives the stored startTime before the response is inspected,
                // so it runs even when the response turns out empty.
                BarrageStats.record(0, this.startTime);
                // A null response or null data returns the shared EmptyResult10.INSTANCE instead
                // of an empty merge.
                if (obj == null || ((BaseResponse) obj).data == null) {
                    return EmptyResult10.INSTANCE;
                } else {
                    ArrayList list = new ArrayList<>();
                    // A null iconList is treated as empty, so no load is queued. The loop below
                    // reads the list again with the same null handling.
                    List<ImageModel> icons = ((LikeIconResult) ((BaseResponse) obj).data).iconList;
                    if (icons == null) {
                        icons = Collections.emptyList();
                    } else {
                        icons = Collections.unmodifiableList(icons);
                    }
                    if (!icons.isEmpty()) {
                        List<ImageModel> allIcons = ((LikeIconResult) ((BaseResponse) obj).data).iconList;
                        if (allIcons == null) {
                            allIcons = Collections.emptyList();
                        } else {
                            allIcons = Collections.unmodifiableList(allIcons);
                        }
                        for (ImageModel image : allIcons) {
                            // Each regular icon's load is mapped through ActionFunction kind 4,
                            // while self icons below use kind 5, so the two sources go through
                            // different mapping kinds.
                            list.add(ImageLoader13.load(image).map(new ActionFunction(image, 4)));
                        }
                    }
                    // Self icons follow the same null-as-empty rule as the regular icons above.
                    List<ImageModel> selfIcons = ((LikeIconResult) ((BaseResponse) obj).data).selfIconList;
                    if (selfIcons == null) {
                        selfIcons = Collections.emptyList();
                    } else {
                        selfIcons = Collections.unmodifiableList(selfIcons);
                    }
                    if (!selfIcons.isEmpty()) {
                        List<ImageModel> allSelfIcons = ((LikeIconResult) ((BaseResponse) obj).data).selfIconList;
                        if (allSelfIcons == null) {
                            allSelfIcons = Collections.emptyList();
                        } else {
                            allSelfIcons = Collections.unmodifiableList(allSelfIcons);
                        }
                        for (ImageModel image : allSelfIcons) {
                            list.add(ImageLoader13.load(image).map(new ActionFunction(image, 5)));
                        }
                    }
                    // All loads are merged into one observable, regular icons first and then self
                    // icons. With no icons at all, the merged list is empty.
                    return Observable4.mergeAll(list);
                }
            case 2:
                Logger26.logEvent("TemplateManager_noticeboard"
                        , "delete template success");
                // Every draft stored under the timestamp is marked selected, and then persistAll
                // is called on the cache. The result is cast to ArrayList, so the cache must
                // return that type.
                ArrayList<DraftItem2> items4 = (ArrayList<DraftItem2>) DraftCacheManager.Companion.getInstance().listByTimestamp(this.startTime);
                for (DraftItem2 item : items4) {
                    item.isSelected = true;
                }
                DraftCacheManager.Companion.getInstance().persistAll();
                return Unit.INSTANCE;
            case 3:
                // The input is wrapped as a source and passed to applyScheduler together with the
                // save chain. The save request carries startTime as noticeboardTemplateId, and the
                // chain is subscribed on the IO scheduler.
                ObservableSource5 sourceObservable = ApiCall2.just(obj);
                ServiceLocator12.getInstance().getClass();
                INoticeboardApi api = (INoticeboardApi) ServiceLocator12.getService(INoticeboardApi.class);
                NoticeboardTemplateSaveParams saveParams = new NoticeboardTemplateSaveParams();
                saveParams.noticeboardTemplateId = this.startTime;
                return SchedulerHelper.applyScheduler(
                        sourceObservable,
                        TemplateObservablesKt.prepare(TemplateObservablesKt.loadTemplates(api.saveTemplate(saveParams), "TemplateManager_noticeboard", "saveTemplate"))
                                .subscribeOn(IoScheduler2.scheduler())
                );
            case 4:
                final Pair p = (Pair) obj;
                // The pair's second element must be a BaseResponse whose data is a save response.
                // If the response, its template or its template id is missing, the drafts are left
                // untouched.
                NoticeboardTemplateSaveResponse.ResponseData response = (NoticeboardTemplateSaveResponse.ResponseData) ((BaseResponse) p.getSecond()).data;
                if (response != null) {
                    NoticeboardTemplate template = response.template;
                    if (template != null) {
                        Long templateId = template.noticeboardTemplateId;
                        if (templateId != null) {
                            // Each draft stored under the timestamp receives the returned template
                            // id, and the cache is persisted once after the loop.
                            ArrayList<DraftItem2> items = (ArrayList<DraftItem2>) DraftCacheManager.Companion.getInstance().listByTimestamp(this.startTime);
                            for (DraftItem2 item : items) {
                                item.noticeboardTemplateId = templateId;
                            }
                            DraftCacheManager.Companion.getInstance().persistAll();
                        }
                    }
                }
                // The input pair is returned unchanged, so later steps still see both elements.
                return p;
        }
        return null;
    }

    public NoticeboardTemplateMapper(long startTime, int kind) {
        // Both branches assign the same fields, so kind does not change how the object is
        // constructed.
        switch (kind) {
            case 0:
            case 2:
            case 3:
            case 4:
                this.kind = kind;
                this.startTime = startTime;
                break;
            default:
                this.kind = kind;
                this.startTime = startTime;
        }
    }
}

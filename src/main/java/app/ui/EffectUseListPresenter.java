/*
 * Presents users of an effect as a paged DiggInfo list on an AwemeListView, backed by
 * EffectUseListModel whose data is an EffectUseListResponse. Responses carry NoticeInfo records,
 * and convertNoticeInfos turns them into DiggInfo objects the shared list view can show. The
 * model's isLoadMore flag picks append or replace for the loading, success and failure states.
 * Each callback returns early when model or view is null. The item count comes from the raw
 * noticeInfoList, not from a converted list.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.notification.bean.DiggInfo;
import com.ss.android.ugc.aweme.notification.bean.EffectUseListResponse;
import com.ss.android.ugc.aweme.notification.bean.NoticeInfo;
import com.ss.android.ugc.aweme.notification.bean.SimpleUserInfo;
import com.ss.android.ugc.aweme.notification.bean.VideoInfo;
import com.ss.android.ugc.aweme.notification.model.EffectUseListModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import X._0o4L;

public final class EffectUseListPresenter extends EventSender<EffectUseListModel, AwemeListView<DiggInfo>> implements NotificationListPresenter {
    @Override
    public int getItemCount() {
        // Counts raw notice entries in the current response; the count is zero when the model, the
        // response or its list is missing.
        if (this.model != null) {
            EffectUseListResponse data = (EffectUseListResponse) ((EffectUseListModel) this.model).getData();
            if (data != null && data.noticeInfoList != null) {
                return data.noticeInfoList.size();
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onRequestStarted() {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((EffectUseListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreLoading();
        } else {
            ((AwemeListView) this.view).showLoading();
        }
    }

    @Override
    public void loadMore() {
        if (this.model != null) {
            ((EffectUseListModel) this.model).loadMore();
        }
        onRequestStarted();
    }

    @Override
    public void onSuccess() {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((EffectUseListModel) this.model).isLoadMore) {
            AwemeListView<DiggInfo> awemeListView = (AwemeListView) this.view;
            // Converts the response's noticeInfoList into DiggInfo objects that the view appends
            // to the shown list.
            List convertNoticeInfos = convertNoticeInfos(((EffectUseListResponse) ((EffectUseListModel) this.model).getData()).noticeInfoList);
            boolean z = true;
            // More pages are reported only when the response exists, sets hasMore, and has a
            // non-empty notice list. For example, a response with hasMore true but zero notices
            // ends paging.
            if (this.model == null || ((EffectUseListResponse) this.model.getData()) == null || !((EffectUseListResponse) this.model.getData()).hasMore || this.model.getData().noticeInfoList == null || this.model.getData().noticeInfoList.isEmpty()) {
                z = false;
            }
            awemeListView.onLoadMoreResult(convertNoticeInfos, z);
            return;
        }
        // A full reload with a null or empty notice list shows the empty state instead of passing
        // an empty result list.
        if (((EffectUseListResponse) ((EffectUseListModel) this.model).getData()).noticeInfoList == null || ((EffectUseListResponse) ((EffectUseListModel) this.model).getData()).noticeInfoList.isEmpty()) {
            ((AwemeListView) this.view).showLoadEmpty();
        } else {
            ((AwemeListView) this.view).onRefreshResult(convertNoticeInfos(this.model.getData().noticeInfoList), this.model != null && ((EffectUseListResponse) this.model.getData()) != null && ((EffectUseListResponse) this.model.getData()).hasMore);
        }
    }

    @Override
    public void refresh() {
        // Only asks the model to refresh. Unlike loadMore, it does not call onRequestStarted, so
        // no loading state is shown from here.
        if (this.model != null) {
            ((EffectUseListModel) this.model).refresh();
        }
    }

    @Override
    public void onFailed(Exception exc) {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((EffectUseListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreError(exc);
        } else {
            ((AwemeListView) this.view).showLoadError(exc);
        }
    }

    /**
     * Maps each NoticeInfo, null entries included, to a new DiggInfo in input order. Null or empty
     * input returns _0o4L.INSTANCE instead of a new list.
     */
    public static List convertNoticeInfos(List list) {
        if (list == null || list.isEmpty()) {
            return _0o4L.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            NoticeInfo noticeInfo = (NoticeInfo) it2.next();
            DiggInfo diggInfo = new DiggInfo();
            Aweme aweme = new Aweme();
            VideoInfo videoInfo = noticeInfo != null ? noticeInfo.videoInfo : null;
            // Declared inside the loop, so the empty-string fallback and its reassignment below
            // affect only the current item.
            String str = "";
            // The Aweme id and video cover come from videoInfo; any missing object or field
            // becomes an empty string.
            aweme.setAid(videoInfo != null && videoInfo.awemeId != null ? videoInfo.awemeId : str);
            Video video = new Video();
            UrlModel urlModel = new UrlModel();
            urlModel.setUri(videoInfo != null && videoInfo.coverUrl != null ? videoInfo.coverUrl : str);
            // The cover URL is both the uri and the only entry of the URL list. For example, a
            // cover "c" gives uri "c" and list ["c"].
            urlModel.setUrlList(Collections.singletonList(videoInfo != null && videoInfo.coverUrl != null ? videoInfo.coverUrl : str));
            video.setOriginCover(urlModel);
            aweme.setVideo(video);
            diggInfo.aweme = aweme;
            User user = new User();
            SimpleUserInfo simpleUserInfo = noticeInfo != null ? noticeInfo.simpleUserInfo : null;
            // User fields are read from simpleUserInfo: userName goes to uniqueId and nickName to
            // nickname. A null notice or null simpleUserInfo yields a user whose fields are all
            // empty strings.
            user.setUid(simpleUserInfo != null && simpleUserInfo.uid != null ? simpleUserInfo.uid : str);
            SimpleUserInfo simpleUserInfo2 = noticeInfo != null ? noticeInfo.simpleUserInfo : null;
            user.setSecUid(simpleUserInfo2 != null && simpleUserInfo2.secUid != null ? simpleUserInfo2.secUid : str);
            SimpleUserInfo simpleUserInfo3 = noticeInfo != null ? noticeInfo.simpleUserInfo : null;
            user.setNickname(simpleUserInfo3 != null && simpleUserInfo3.nickName != null ? simpleUserInfo3.nickName : str);
            SimpleUserInfo simpleUserInfo4 = noticeInfo != null ? noticeInfo.simpleUserInfo : null;
            user.setUniqueId(simpleUserInfo4 != null && simpleUserInfo4.userName != null ? simpleUserInfo4.userName : str);
            UrlModel urlModel2 = new UrlModel();
            SimpleUserInfo simpleUserInfo5 = noticeInfo != null ? noticeInfo.simpleUserInfo : null;
            urlModel2.setUri(simpleUserInfo5 != null && simpleUserInfo5.coverUrl != null ? simpleUserInfo5.coverUrl : str);
            // str is overwritten with the avatar URL only when one is present. The URL list
            // therefore matches the uri, or is [""] when the URL is absent.
            if (noticeInfo != null && noticeInfo.simpleUserInfo != null && noticeInfo.simpleUserInfo.coverUrl != null) {
                str = noticeInfo.simpleUserInfo.coverUrl;
            }
            urlModel2.setUrlList(Collections.singletonList(str));
            user.setAvatarThumb(urlModel2);
            diggInfo.user = user;
            arrayList.add(diggInfo);
        }
        return arrayList;
    }
}

/*
 * Turns a fetched playbook detail into a synthetic start response. The playbook is wrapped in an
 * ActivePlaybook with playStatus 1 and isExists is set to true. The result goes through
 * ApiCall2.just, subscribed on IoScheduler2 and observed on LinkMicPlayThread.scheduler, and
 * PlaybookDetailMapper runs on success.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailResponse;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookDetailStartConverter<T, R> implements MapFunction {
        public final PlaybookAnchorModel model;

        public PlaybookDetailStartConverter(PlaybookAnchorModel model) {
            this.model = model;
        }

        @Override
        public final Object apply(Object value) {
            BaseResponse it = (BaseResponse) value;
            ExtraBaseResponse result = new ExtraBaseResponse();
            PlaybookStartResponse.ResponseData data = new PlaybookStartResponse.ResponseData();
            ActivePlaybook activePlaybook = new ActivePlaybook();
            // set status
            activePlaybook.playStatus = 1;

            // The detail data is cast without a null check, so the response must carry data.
            activePlaybook.playbook = ((PlaybookFetchDetailResponse.ResponseData) it.data).playbook;

            data.isExists = true;
            data.activePlaybook = activePlaybook;

            result.data = data;
            return ApiCall2.just(result).subscribeOn(IoScheduler2.get()).observeOn(LinkMicPlayThread.scheduler).doOnSuccess(new PlaybookDetailMapper(this.model));
        }
    }

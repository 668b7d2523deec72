/*
 * Turns a populate response into a synthetic start response. The playbook is wrapped in an
 * ActivePlaybook with playStatus 1 and existsCustomContent true, and isExists is set. The result
 * goes through ApiCall2.just, subscribed on IoScheduler2 and observed on
 * LinkMicPlayThread.scheduler, and PlaybookStartPopulateConsumer runs on success.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookStartConverter<T, R> implements MapFunction {
        public final PlaybookAnchorModel model;

        public PlaybookStartConverter(PlaybookAnchorModel model) {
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
            // This flag sets it apart from PlaybookDetailStartConverter, which does not set
            // existsCustomContent.
            activePlaybook.existsCustomContent = true;

            activePlaybook.playbook = ((PlaybookPopulateResponse.ResponseData) it.data).playbook;

            data.isExists = true;
            data.activePlaybook = activePlaybook;
            result.data = data;
            return ApiCall2.just(result).subscribeOn(IoScheduler2.get()).observeOn(LinkMicPlayThread.scheduler).doOnSuccess(new PlaybookStartPopulateConsumer(this.model));
        }
    }

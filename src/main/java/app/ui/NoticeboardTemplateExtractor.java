/*
 * Pulls the template out of a noticeboard template response. A missing template is thrown as
 * TemplateDeletedException, so the caller sees an error instead of a null value; a null data
 * throws NullPointerException.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardTemplateResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class NoticeboardTemplateExtractor<T, R> implements ValueMapper {
    public static final NoticeboardTemplateExtractor INSTANCE = new NoticeboardTemplateExtractor();

    @Override
    public final Object apply(Object obj) {
        NoticeboardTemplate noticeboardTemplate = ((GetNoticeboardTemplateResponse.ResponseData) ((BaseResponse) obj).data).template;
        if (noticeboardTemplate != null) {
            return noticeboardTemplate;
        }
        throw new TemplateDeletedException();
    }
}

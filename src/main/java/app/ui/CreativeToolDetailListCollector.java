/*
 * Receives each ResultWrapper7 from a flow and forwards it to the owning CreativeToolDetailList's
 * handler as a Message whose obj is either the loaded list model or the error. On success the list
 * is unwrapped from CreativeToolDetailListResult, and a null list sends nothing. On error the load
 * is also reported as a failed List request, using the type, page id and cursor captured at
 * construction plus the owner's startTime. Results of any other kind are ignored, and emit always
 * returns Unit.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel;

import kotlin.Unit;

public final class CreativeToolDetailListCollector<T> implements FlowCollector {
    public final CreativeToolDetailList owner;
    public final int type;
    public final String detailPageId;
    public final long cursor;

    public CreativeToolDetailListCollector(CreativeToolDetailList creativeToolDetailList, int i, String str, long j) {
        owner = creativeToolDetailList;
        type = i;
        detailPageId = str;
        cursor = j;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        if (resultWrapper7 instanceof MotaSuccess) {
            CreativeToolDetailListModel creativeToolDetailListModel = ((CreativeToolDetailListResult) ((MotaSuccess) resultWrapper7).data).list;
            if (creativeToolDetailListModel != null) {
                CreativeToolDetailList creativeToolDetailList = owner;
                Message message = new Message();
                message.obj = creativeToolDetailListModel;
                creativeToolDetailList.mHandler.sendMessage(message);
            }
        } else if (resultWrapper7 instanceof MotaError) {
            Message message2 = new Message();
            message2.obj = ((MotaError) resultWrapper7).error;
            CreativeToolDetailList creativeToolDetailList2 = owner;
            int i = this.type;
            String str = detailPageId;
            // A null page id is reported as an empty string.
            if (str == null) {
                str = "";
            }
            long j = cursor;
            long j2 = creativeToolDetailList2.startTime;
            Throwable th = ((MotaError) resultWrapper7).error;
            // An error that carries no Throwable reports a null message.
            String message3 = th != null ? th.getMessage() : null;
            CreativeToolDetailList.reportLoadEvent(i, str, j, j2, false, "List", message3, null);
            // The failure is reported before the error is queued; both message kinds leave what at
            // 0, so the handler can tell them apart only by obj's type.
            Boolean.valueOf(owner.mHandler.sendMessage(message2));
        }
        return Unit.INSTANCE;
    }
}

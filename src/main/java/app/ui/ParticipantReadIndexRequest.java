/*
 * Request handler for the GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3 command. On a successful
 * response it delivers the list of participant read indexes; otherwise it passes the whole result
 * on as a failure.
 */
package app.ui;

import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;

import java.util.List;

public final class ParticipantReadIndexRequest extends SugarBaseRequest<List<? extends ParticipantReadIndex>> {
    public ParticipantReadIndexRequest(SugarContext sugarContext, SendCallbackDispatcher sendCallbackDispatcher) {
        super(sugarContext, CommandType.GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3.getValue(), sendCallbackDispatcher);
    }

    @Override
    public final boolean checkResult(ErrorFactory result) {
        Response response;
        ResponseBody responseBody;
        // This is true only when the result, its response, the body and the read-index body are
        // all non-null and the result reports success. Any missing link makes it false instead of
        // throwing.
        return (result == null || (response = result.response) == null || (responseBody = response.body) == null || responseBody.participants_read_index_body == null || !result.isSuccess()) ? false : true;
    }

    @Override
    public final void handleResponse(ErrorFactory info, HandleMsgRunnable wrapper) {
        if (checkResult(info)) {
            // checkResult has just confirmed that every link in this chain is non-null. The
            // indexes field itself is not checked and is delivered as it stands.
            List<ParticipantReadIndex> indexes = info.response.body.participants_read_index_body.indexes;
            deliverSuccess(indexes);
            return;
        }
        // The failure path hands the whole result to deliver and leaves error reporting to the
        // base class.
        deliver(info);
    }
}

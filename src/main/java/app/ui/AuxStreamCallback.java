/*
 * A four-argument callback for an aux stream request: when the first argument is false, it looks
 * up the controller's record for the request's media node and notifies that record's listeners of
 * an API call failure, passing the third argument as the code.
 */
package app.ui;

import kotlin.Unit;

public final class AuxStreamCallback extends LambdaBase implements FourArgFunction {
    public final NoticeboardController controller;
    public final NoticeboardRequest request;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Number) obj2).longValue();
        int intValue = ((Number) obj3).intValue();
        ((Number) obj4).longValue();
        if (!booleanValue) {
            NoticeboardRecord record = this.controller.noticeboardsByNodeId.get(Long.valueOf(this.request.mediaNodeId));
            // With no record for this node, nobody is notified and the failure goes unreported.
            if (record != null) {
                NoticeboardUtils.notifyListeners(record, this.request.draftId, this.request.mediaNodeId, EventMeta.API_CALL_FAIL, intValue);
            }
        }
        return Unit.INSTANCE;
    }

    public AuxStreamCallback(NoticeboardRequest request, NoticeboardController controller) {
        super(4);
        this.controller = controller;
        this.request = request;
    }
}

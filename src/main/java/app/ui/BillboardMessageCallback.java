/*
 * Result callback for billboards that arrived in a live message. On success or failure it reports
 * to its LiveBillboardWatcher, labelling the report with a type name taken from the message's
 * trigger source. The billboard list and the message are captured at construction and passed along
 * as they are.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

public final class BillboardMessageCallback implements BillboardResultCallback {
    public final LiveBillboardWatcher owner;
    public final List<ECBillboard> billboards;
    public final IMessage message;

    public BillboardMessageCallback(LiveBillboardWatcher owner, List<ECBillboard> billboards, IMessage iMessage) {
        this.owner = owner;
        this.billboards = billboards;
        this.message = iMessage;
    }

    @Override
    public void onSuccess() {
        LiveBillboardWatcher liveBillboardWatcher = this.owner;
        BillboardMessageCallback billboardMessageCallback = this;
        List<ECBillboard> list = billboardMessageCallback.billboards;
        // The message must be an OecLiveBillboardMessage, because it is cast without a check to
        // read triggerSource; the same holds in onFailure.
        liveBillboardWatcher.reportBillboardOnScreen(BaseBillboardWidget.messageTypeName(((OecLiveBillboardMessage) message).triggerSource), list);
    }

    @Override
    public void onFailure(String str) {
        LiveBillboardWatcher liveBillboardWatcher = this.owner;
        BillboardMessageCallback billboardMessageCallback = this;
        List<ECBillboard> list = billboardMessageCallback.billboards;
        liveBillboardWatcher.reportBillboardShowFail(BaseBillboardWidget.messageTypeName(((OecLiveBillboardMessage) message).triggerSource), str, list);
    }
}

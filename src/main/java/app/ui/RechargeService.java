/*
 * Recharge entry contract: it registers a refresh listener and a callback, opens the V2 and V3
 * recharge flows or a panel from a URL builder, and exposes a result stream.
 */
package app.ui;

import app.lambda.DiamondsRefreshListener;

import android.content.Context;
import android.os.Bundle;

public interface RechargeService {
    void setRefreshListener(DiamondsRefreshListener listener);
    void setCallback(RechargeCallback4 callback);
    boolean openRechargeV2(Context context, Bundle bundle);
    void openPanel(Context context, LiveUrlBuilder urlBuilder);
    boolean openRechargeV3(Context context, Bundle bundle,
                          RechargeCallback4 callback);

    Observable5 observeResult();
}

/*
 * Consumes the response of an auto-exchange request. It stores the returned after-state as the
 * live auto-exchange flag and reports it with the scene and user id. A toast appears only when the
 * flag is now on and the caller asked for one.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.AutoExchangeData;
import com.ss.android.ugc.tiktok.lite.R;

public final class AutoExchangeConsumer<T> implements ResultConsumer {
  public final String scene;

  public final String userId;

  public final boolean showToast;

  public AutoExchangeConsumer(String scene, String userId, boolean showToast) {
      this.scene = scene;
      this.userId = userId;
      this.showToast = showToast;
  }

  @Override
  public final void accept(Object o) {
      // The begin and end markers share one label and bracket the whole body.
      TraceLogger.begin("WalletExchange@fd13.doOpenLiveAutoExchange$1");
      BaseResponse baseResponse = (BaseResponse)o;
      WalletExchange exchange = WalletExchange.INSTANCE;
      boolean isAutoExchange = ((AutoExchangeData)baseResponse.data).getAfter();
      WalletExchange.setLiveAutoExchange(isAutoExchange);
      AnchorIncomeTracker.trackResult(this.scene, "anchor_income", this.userId, ((AutoExchangeData)baseResponse.data).getAfter());
      if (exchange.isLiveAutoExchangeOn() && showToast)
        ToastUtils.showToast(R.string.ndn);
      TraceLogger.end("WalletExchange@fd13.doOpenLiveAutoExchange$1");
  }
}

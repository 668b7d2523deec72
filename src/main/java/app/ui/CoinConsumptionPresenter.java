/*
 * Reacts to the exchange-coins dialog for one consumption input. Showing the dialog sets the
 * RechargeExchangeCoinsDialogShowing flag in the data channel to true. Retry, dismiss and cancel
 * set the flag back to false and then hand the same input and host to the handler again. Confirm
 * builds a GiftSceneInfo from the dialog's choices and the options' source id and asks the host to
 * consume coins. For the join-enigma scene, confirm, error and result also store the chosen
 * recharge channel in the input's enigma params.
 */
package app.ui;

import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaParams;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CoinConsumptionPresenter implements ExchangeDialogCallback {
   public final DataChannel dataChannel;
   public final LiveCoinConsumptionInput input;
   public final CoinConsumeHandler handler;
   public final ConsumeHost host;
   public final ConsumeOptions options;

   @Override
   public void onRetry() {
      // The flag is cleared before handle runs, so anything that reads it while the input is
      // handled again finds the dialog closed.
      this.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
      this.handler.handle(this.input, this.host);
   }

   @Override
   public void onShow() {
      this.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, true);
   }

   @Override
   public void onDismiss() {
      this.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
      this.handler.handle(this.input, this.host);
   }

   @Override
   public void onCancel() {
      this.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
      this.handler.handle(this.input, this.host);
   }

   /**
    * Takes the dialog's coin amount, flags, position and channel, adds the options' source id, and
    * leaves the consumption itself to the host.
    */
   @Override
   public void onConfirm(int rechargeChannel, long coins, boolean onlyNeedCoin, boolean fromGift, int position, Boolean buyStickerWithGift) {
      // Only the join-enigma scene records the channel, and a null enigmaParams skips the write.
      if (this.input.sceneType == CoinConsumeSceneType.TYPE_JOIN_ENIGMA) {
         LiveCoinConsumptionEnigmaParams enigmaParams = this.input.enigmaParams;
         if (enigmaParams != null) {
            enigmaParams.exchangeType = rechargeChannel;
         }
      }

      ConsumeHost consumeHost = this.host;
      // A null buyStickerWithGift counts as false, which avoids an unboxing failure.
      boolean withGift = buyStickerWithGift != null ? buyStickerWithGift : false;
      long sourceId = this.options.sourceId;
      LiveCoinConsumptionInput consumptionInput = this.input;
      GiftSceneInfo sceneInfo = new GiftSceneInfo(coins, onlyNeedCoin, rechargeChannel, fromGift, position, sourceId, withGift);
      consumeHost.consumeCoins(consumptionInput, sceneInfo);
   }

   @Override
   public void onError(int rechargeChannel) {
      if (this.input.sceneType == CoinConsumeSceneType.TYPE_JOIN_ENIGMA) {
         LiveCoinConsumptionEnigmaParams enigmaParams = this.input.enigmaParams;
         if (enigmaParams != null) {
            enigmaParams.exchangeType = rechargeChannel;
         }
      }

   }

   @Override
   public void onResult(int rechargeChannel, boolean isSuccess) {
      if (this.input.sceneType == CoinConsumeSceneType.TYPE_JOIN_ENIGMA) {
         LiveCoinConsumptionEnigmaParams enigmaParams = this.input.enigmaParams;
         if (enigmaParams != null) {
            enigmaParams.exchangeType = rechargeChannel;
         }
      }

   }

   public CoinConsumptionPresenter(DataChannel dataChannel, LiveCoinConsumptionInput input, CoinConsumeHandler handler, ConsumeHost host, ConsumeOptions options) {
      this.dataChannel = dataChannel;
      this.input = input;
      this.handler = handler;
      this.host = host;
      this.options = options;
   }
}

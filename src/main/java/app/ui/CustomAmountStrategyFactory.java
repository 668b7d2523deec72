/*
 * Builds a custom-amount strategy from the JS event's data: the coin count, the local amount, the
 * input option, and an optional voucher token list parsed from a JSON string.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.List;

public final class CustomAmountStrategyFactory implements RechargeStrategyFactory {
    @Override // app.ui.RechargeStrategyFactory
    public final MarkerInterface2 create(Js2NativeEvent js2NativeEvent) {
        EventData5 eventData5 = js2NativeEvent.eventData;
        // Without event data no strategy is built, and callers get null.
        if (eventData5 == null) {
            return null;
        }
        // Any missing numeric key defaults to 0.
        int customCoinsCount = JsonUtils19.getInt(eventData5, "custom_coins_count", 0);
        int customLocalAmount = JsonUtils19.getInt(eventData5, "custom_local_amount", 0);
        String voucherTokenJson = JsonUtils19.getString(eventData5, "selected_voucher_token_list", "");
        int inputOption = JsonUtils19.getInt(eventData5, "input_option", 0);
        List voucherTokenList = EmptyList2.INSTANCE;
        // The voucher list stays the shared empty list unless the token string has text; in that
        // case Gson parses the string as a token list.
        if (LiveUtilsKt.hasText(voucherTokenJson)) {
            voucherTokenList = (List) GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, voucherTokenJson, new VoucherTokenListTypeToken().getType());
        }
        return new WalletJSEventCustomData(customCoinsCount, customLocalAmount, inputOption, voucherTokenList);
    }
}

/*
 * Turns a JS-to-native event's parameters into an EmailNotifActivatedJsbEvent. The voucher list is
 * parsed from a JSON string, and every other field is read by its key, with a default whenever
 * params is null.
 */
package app.ui;

import java.util.List;

public final class CashbackResultParser {
    public static EmailNotifActivatedJsbEvent parseCashbackResult(Js2NativeEvent js2NativeEvent) {
        List parseVoucherList = null;
        try {
            EventData params = js2NativeEvent.params;
            // Any exception from Gson parsing or from the cast is caught and leaves the voucher
            // list null, so a bad list does not stop the event.
            parseVoucherList = (List) OutreachGsonHolder.gson.fromJson(params != null ? params.getString("voucher_list") : null, new VoucherListTypeToken().getType());
        } catch (Exception unused) {
            // an unparsable voucher list is left as null
        }
        EventData params2 = js2NativeEvent.params;
        String str;
        // A missing params or a missing mode key both give an empty string, so the event's mode is
        // never null.
        if (params2 == null || (str = params2.getString("mode")) == null) {
            str = "";
        }
        EventData params3 = js2NativeEvent.params;
        // When params is null, success and delay_voucher default to false and cashback_percent
        // defaults to 0, while bind_type and trigger_position become null.
        boolean z = false;
        boolean z2 = params3 != null && params3.getBoolean("success");
        EventData params4 = js2NativeEvent.params;
        if (params4 != null && params4.getBoolean("delay_voucher")) {
            z = true;
        }
        EventData params5 = js2NativeEvent.params;
        Integer num = params5 != null ? params5.getInt("cashback_percent") : 0;
        EventData params6 = js2NativeEvent.params;
        String string = params6 != null ? params6.getString("bind_type") : null;
        EventData params7 = js2NativeEvent.params;
        return new EmailNotifActivatedJsbEvent(str, z2, z, num, parseVoucherList, string, params7 != null ? params7.getString("trigger_position") : null);
    }
}

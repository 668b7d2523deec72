/*
 * Forwards batch requests and batch updates to an IMessageAbility, filling skipped optional
 * arguments from a bitmask. sendBatch checks one bit of i3 per optional value, substitutes a
 * default where the bit is set, and passes nineteen values to sendBatchRequest. applyBatch does
 * the same for its list with bit 2 of i.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage;
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MessageAbilityHelper {
    // The bits of i3 select default values for the optional arguments.
    public static void sendBatch(IMessageAbility ability, String str, List list, List list2, boolean z, EnterSource4 enterSource4, int i, Integer num, int i2, String str2, String str3, Map map, ParamMap4 paramMap4, boolean z2, ExtraRequestInfo extraRequestInfo, Map map2, Map map3, TakoReferenceAskInfo takoReferenceAskInfo, TakoEditAskInfo takoEditAskInfo, int i3) {
        List list3;
        int i4;
        Integer num2;
        int i5;
        String str4;
        String str5;
        ExtraRequestInfo extraRequestInfo2;
        Map map4;
        Map map5;
        String requestId;
        // Bits 0x1, 0x2, 0x8, 0x10, 0x400 and 0x800 are not read, so str, list, z, enterSource4,
        // map and paramMap4 always pass through as given. For example, i3 = 0x24 replaces list2
        // with the empty list and i with 0, while the other values keep the caller's arguments.
        if ((i3 & 4) != 0) {
            list3 = EmptyList2.INSTANCE;
        } else {
            list3 = list2;
        }
        if ((i3 & 0x20) != 0) {
            i4 = 0;
        } else {
            i4 = i;
        }
        if ((i3 & 0x40) != 0) {
            num2 = null;
        } else {
            num2 = num;
        }
        if ((i3 & 0x80) != 0) {
            i5 = 0;
        } else {
            i5 = i2;
        }
        if ((i3 & 0x100) != 0) {
            str4 = "";
        } else {
            str4 = str2;
        }
        if ((i3 & 0x200) != 0) {
            str5 = "";
        } else {
            str5 = str3;
        }
        if ((i3 & 0x1000) != 0) {
            z2 = false;
        }
        if ((i3 & 0x2000) != 0) {
            extraRequestInfo2 = null;
        } else {
            extraRequestInfo2 = extraRequestInfo;
        }
        if ((i3 & 0x4000) != 0) {
            map4 = null;
        } else {
            map4 = map2;
        }
        if ((i3 & 0x8000) != 0) {
            // A new empty LinkedHashMap is made on each call, so no default map is shared between
            // requests.
            map5 = new LinkedHashMap();
        } else {
            map5 = map3;
        }
        // Unlike the other bits, 0x10000 creates a value: a random UUID string as the request id.
        // When the bit is clear, the id is null, because no parameter supplies one.
        if ((i3 & 0x10000) != 0) {
            requestId = UUID.randomUUID().toString();
        } else {
            requestId = null;
        }
        if ((i3 & 0x20000) != 0) {
            takoReferenceAskInfo = null;
        }
        if ((i3 & 0x40000) != 0) {
            takoEditAskInfo = null;
        }
        ability.sendBatchRequest(str, list, list3, z, enterSource4, i4, num2, i5, str4, str5, map, paramMap4, z2, extraRequestInfo2, map4, map5, requestId, takoReferenceAskInfo, takoEditAskInfo);
    }

    public static void applyBatch(IMessageAbility ability, BatchUpdateMessage batchUpdateMessage, List list, int i) {
        // Bit 2 of i swaps the list for the shared empty list; the third argument is always false.
        ability.applyBatchUpdate(batchUpdateMessage, (i & 2) != 0 ? EmptyList2.INSTANCE : list, false);
    }
}

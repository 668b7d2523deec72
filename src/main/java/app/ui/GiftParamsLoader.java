/*
 * Reads a stored pair of long values for a given id from hybrid storage, falling back to (999,
 * 999) when no usable pair is found.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

public final class GiftParamsLoader {
    public static final int DEFAULT_CODE = 0;

    public static Pair getGiftParams(long j, Context context) {
        if (context == null) {
            // A null context returns the default pair without touching storage.
            return new Pair(999L, 999L);
        }
        // The storage key is the prefix followed by j, so id 42 reads
        // "custom_text_gift_params_42".
        String str = (String) ((IHybridStorageService) ServiceLocator12.get(IHybridStorageService.class)).getValue(context, "custom_text_gift_params_" + j, null);
        if (str != null) {
            List split$default = a0.LJJLI(str, new String[]{","}, 0, 6);
            if (split$default != null) {
                List<Long> arrayList = new ArrayList<>();
                for (Object obj : split$default) {
                    String str2 = (String) obj;
                    // Pieces that do not parse as a long are dropped rather than failing the whole
                    // value.
                    Long parseLongOrNull = LongParser.parseLongOrNull(str2);
                    if (parseLongOrNull != null) {
                        arrayList.add(parseLongOrNull);
                    }
                }
                // Exactly two parsed values are needed: pieces "12", "x", "34" give (12, 34),
                // while three valid numbers fall back to the default.
                if (arrayList.size() == 2) {
                    return new Pair(ListProtector.get(arrayList, 0), ListProtector.get(arrayList, 1));
                }
            }
        }
        return new Pair(999L, 999L);
    }
}

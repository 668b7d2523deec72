/*
 * Reads the "anchor_types_key" string from AnchorListManager preferences and parses each piece
 * a0.LJJLI yields for the "," delimiter into an Integer. It returns that list, or null when the
 * key is missing or any step throws.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.base.AnchorListManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class AnchorTypesLoader extends Lambda implements Function0 {
    public AnchorTypesLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        try {
            String string = AnchorListManager.preferences.getString("anchor_types_key", null);
            List split;
            // When the stored string is null, parsing is skipped and the result is null.
            if (string != null && (split = a0.LJJLI(string, new String[]{","}, 0, 6)) != null) {
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(split, 10));
                obj = arrayList;
                for (String parseInt : (List<String>) split) {
                    arrayList.add(Integer.valueOf(CastIntegerProtector.parseInt(parseInt)));
                }
            } else {
                obj = null;
            }
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            // Any Throwable raised while reading or parsing is wrapped in ResultFailure. The
            // failure check that follows turns this into a null return instead of an exception.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        if (!Result2.isFailure_impl(obj)) {
            return obj;
        }
        return null;
    }
}

/*
 * Static helper that picks the first hint icon URL of an effect.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class EffectIconUtils {
    public static final int FIRST_INDEX = 0;

    public static String getFirstIconUrl(Effect effect) {
        List<String> urlList = effect.getHintIcon().getUrlList();
        // The effect must have a hint icon, because getHintIcon() is dereferenced directly; a null
        // or empty URL list yields null instead of reading index 0.
        return urlList != null && !urlList.isEmpty() ? ListProtector.get(urlList, 0) : null;
    }
}

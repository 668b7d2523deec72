/*
 * Compiles each pattern string from a live setting into a new list on every call, keeping the
 * setting's order. An empty setting gives an empty list.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveGurdPatternsSetting;
import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class GurdPatternUtils {

    public static List<Pattern> getCompiledPatterns() {
        List<Pattern> results = new ArrayList<>();
        for (String pattern : LiveGurdPatternsSetting.INSTANCE.getValue()) {
            results.add(PatternProtector.compile(pattern));
        }
        return results;
    }
}

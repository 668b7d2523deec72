/*
 * Tests a message and its data map against an ExceptionSkipFilter, returning true on the first hit
 * from byMessage or from byData, and false when nothing matches.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.settings.ExceptionSkipFilter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class ExceptionSkipMatcher implements ParamHandler {
    public final ExceptionSkipFilter filter;

    public ExceptionSkipMatcher(ExceptionSkipFilter exceptionSkipFilter) {
        this.filter = exceptionSkipFilter;
    }

    // Checks the message against the byMessage patterns, then each data value against the byData patterns for its key.
    @Override
    public final boolean handle(String str, Map map) {
        for (String str2 : this.filter.byMessage) {
            // a0.LJJIIJZLJL receives the text first, the pattern second and false third; the first
            // true result ends the search.
            if (a0.LJJIIJZLJL(str, str2, false)) {
                return true;
            }
        }
        for (Map.Entry<String, List<String>> entry : this.filter.byData.entrySet()) {
            String str3 = entry.getKey();
            List<String> list = entry.getValue();
            if (list instanceof Collection && list.isEmpty()) {
                continue;
            }
            for (String pattern : list) {
                // The map must be a LinkedHashMap or the cast throws ClassCastException; a missing
                // key or a null value gives null, which matches no pattern.
                String dataValue = (String) ((LinkedHashMap) map).get(str3);
                if (dataValue != null && a0.LJJIIJZLJL(dataValue, pattern, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}

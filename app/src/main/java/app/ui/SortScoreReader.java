package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.util.HashMap;

public final class SortScoreReader {
    public static final double getEngineSortScore(Aweme aweme) {
        if (aweme != null) {
            HashMap<String, String> searchExtraParams = AwemeBizExtKt.getSearchExtraParams(aweme);
            if (searchExtraParams != null) {
                String value = searchExtraParams.get("engine_sort_score");
                if (value != null) {
                    Double parse = FloatParser.parse(value);
                    if (parse != null) {
                        return parse.doubleValue();
                    }
                }
            }
        }
        // Falls back to 0.0 when the item, its extra-parameter map, the entry or the parsed value
        // is null, so a real score of zero and no score look the same to callers.
        return 0.0d;
    }
}

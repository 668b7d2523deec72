/*
 * Turns a model result into a list of scores in the same order as the configured label list, and
 * publishes that list to HighLightScoreHolder.scores.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LabelScoreCallback implements ResultCallback60 {
    @Override // X.ResultCallback60
    public final void onModelResult(CloudResult cloudResult) {
        ArrayList arrayList;
        List<String> list = HighLightPrefetcher.config().labelList;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
            for (String str : list) {
                Map<String, Float> map = null;
                if (cloudResult != null) {
                    map = cloudResult.scores;
                }
                Float f = null;
                if (map != null) {
                    f = map.get(str);
                }
                // A null result, a null score map or an absent label all yield 0.0, so the output
                // has one entry per label; for example, labels [a, b] with scores {a: 0.7} give
                // [0.7, 0.0].
                if (f == null) {
                    f = Float.valueOf(0.0f);
                }
                arrayList2.add(f);
            }
            arrayList = arrayList2;
        } else {
            // With no label list configured, the published scores become null and replace any
            // earlier list.
            arrayList = null;
        }
        HighLightScoreHolder.scores = arrayList;
    }
}

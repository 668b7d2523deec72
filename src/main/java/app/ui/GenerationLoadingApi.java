/*
 * Receives loading progress as an int and remaining time as a value-and-text pair.
 */
package app.ui;

import kotlin.Pair;

public interface GenerationLoadingApi extends ChatBase {
    void updateProgress(int progress);
    void updateRemainTime(Pair<Long, String> remainTime);
}

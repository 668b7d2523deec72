/*
 * Store of live survey states keyed by an int type: save, update, load one as a pair, list all, or
 * check whether any are saved.
 */
package app.ui;

import com.bytedance.android.live.base.model.LiveSurveyState;

import java.util.List;

import kotlin.Pair;

public interface LiveSurveyStateStore {
   List<LiveSurveyState> getAllStates();

   Pair<String, Integer> loadState(int type);

   boolean hasSavedStates();

   void saveState(int type, Long time, String value);

   void updateState(int type, String value);
}

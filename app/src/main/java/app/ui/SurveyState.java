/*
 * Mutable holder for one survey panel's saved values, filled by SurveyPanelSuspendLambda;
 * selectedIndex starts at -1 and text starts empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.ArrayList;
import java.util.List;

public final class SurveyState {
   public boolean expanded;
   public long durationMs;
   public int selectedIndex = -1;
   public List<Option> options = new ArrayList<>();
   public String text = "";
}

/*
 * Callback contract through which a cell reports an Aweme being bound, changed, or the cell being
 * released.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeCallback2 {
    void onAwemeBound(SurveyAction action, Aweme aweme, boolean fromUser);

    void onAwemeChanged(Aweme aweme, boolean oldValue);

    void onCellReleased();
}

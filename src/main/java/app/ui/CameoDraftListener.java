/*
 * Lets an aweme list view also receive cameo draft info from a loaded model.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;

public interface CameoDraftListener extends AwemeListView<Aweme> {
    void setDraftInfo(CameoDraftInfo cameoDraftInfo);
}

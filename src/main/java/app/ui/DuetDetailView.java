/*
 * Callbacks a duet detail presenter uses to report a loaded detail or a failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.duet.model.DuetDetailModel;

public interface DuetDetailView extends SearchListenerM {
    void onDetailFailed(Exception exception);

    void onDetailLoaded(DuetDetailModel detail);
}

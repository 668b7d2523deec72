/*
 * Lists what an in-app push notification window must support: taking its message, showing,
 * release, a notifier, corner radius and display duration.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

// Contract of an in-app push notification window
public interface AlveVexWindowApi {
    void setMessage(AlveVexMessage message);

    void onShow();

    void release();

    void setAlveVexNotifier(AlveVexNotifier notifier);

    void setAlveVexLayoutRadius(int radius);

    void setShowDuration(long j);
}

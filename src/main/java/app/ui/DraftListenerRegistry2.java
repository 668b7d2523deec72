/*
 * Contract for adding and later removing a draft listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public interface DraftListenerRegistry2 {
    void registerListener(IDraftListener listener);

    void unregisterListener(IDraftListener listener);
}

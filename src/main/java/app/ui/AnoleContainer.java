/*
 * Declares a card module contract for attaching a named container to a view group, managing
 * callbacks, resetting state and releasing.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;

public interface AnoleContainer  extends CardModule {
    IAnoleManager getAnoleManager();

    void attachContainer(String container, ViewGroup viewGroup);

    void resetState();

    void addCallback(AnoleCallback2 listener);

    void removeCallback(AdAwemeEventTask listener);

    void release();
}

/*
 * Component contract exposing an observable Boolean loading event, a loading setter and a finished
 * callback.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface EditorLoadingContract extends ComponentMarker {
    LiveEvent<Boolean> getLoadingEvent();

    void setLoading(boolean isLoading);
    void onLoadingFinished();
}

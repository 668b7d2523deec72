/*
 * Component contract exposing template selection state and an enabled event, plus controls for
 * recording, loading, refresh and reset.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface TemplateSelectionContract extends ComponentMarker {
    LiveDataSourceAdapter<Boolean> getSelectedState();

    LiveEvent<Boolean> getEnabledEvent();

    boolean isEnabled();

    void setRecording(boolean recording);

    void showLoading();

    void refresh();

    void onReset();
}

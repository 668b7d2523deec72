/*
 * Filter panel view-model contract: live events for selection, close and play state, plus loading,
 * active and editing flags.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;
import kotlin.Unit;

public interface FilterPanelViewModel2 extends ComponentMarker {

    LiveEvent<AnimTarget> getSelectedEvent();

    boolean isActive();

    void setLoading(boolean loading);

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<Pair<AnimTarget, Boolean>> getPlayStateEvent();

    boolean isEditing();
}

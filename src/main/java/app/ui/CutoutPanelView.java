/*
 * Contract for the cutout brush panel. It exposes fetch status and brush type as observable
 * sources, along with the main and selected slots and the chosen resource. Callers can set the
 * brush, reset, refresh or hide the panel.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

public interface CutoutPanelView extends VisibilityHost, ComponentMarker {
    LiveDataSourceAdapter<FetchResourcesState> getFetchStatus();

    NLETrackSlot getMainSlot();

    LiveDataSourceAdapter<AlignmentMode2> getBrushTypeState();

    NLETrackSlot getSelectedSlot();

    ResourceItem getResourceItem();

    @Override
    void hide2();

    void reset();

    void refresh();

    boolean isEditing();

    String getResourceId();

    void setBrushType(AlignmentMode2 alignmentMode2);

    @Override
    LiveDataSourceAdapter<Boolean> getVisible();
}

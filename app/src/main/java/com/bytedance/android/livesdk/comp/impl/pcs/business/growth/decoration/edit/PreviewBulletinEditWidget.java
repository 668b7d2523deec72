package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.DecorationEditLogData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The widget of the live preview's bulletin board editing: it holds the board's items, whether
 * the boards panel shows, the edit log's data and where the editing was entered from, and lays
 * out its subtitle and overlay for the edit or preview mode.
 */
public class PreviewBulletinEditWidget extends LiveWidget {
    public final MutableStateFlow<Boolean> boardsPanelVisibleState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final Lazy<DecorationEditLogData> lazyHolder = LazyKt.lazy(DecorationEditLogData::new);
    public final List<BoardItem> boardItems = new ArrayList<>();
    public String boardEntrance = "live_take_page";
    public int boardMode;
    public boolean isPreviewReady;
    public TextView subtitleView;
    public View overlayView;

    /** Leaves the board editing: the boards panel closes and the page returns to its mode. */
    public void resetBoardEditState() {
        boardsPanelVisibleState.setValue(Boolean.FALSE);
        updateEditPageForMode();
    }

    /** The preview mode shows the idle preview; the edit mode shows the widget. */
    public void updateEditPageForMode() {
        if (lazyHolder.getValue().isPreviewMode) {
            applyPreviewIdleLayout();
        } else {
            show();
        }
    }

    /** The idle preview: no overlay over the board. */
    public void applyPreviewIdleLayout() {
        updateOverlayVisibility(false);
    }

    public void updateOverlayVisibility(boolean visible) {
        if (overlayView != null) {
            overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A highlighted subtitle is white, else grey. */
    public void updateSubtitleTextColor(boolean highlighted) {
        if (subtitleView != null) {
            subtitleView.setTextColor(highlighted ? Color.WHITE : Color.GRAY);
        }
    }

    /** Takes the board item of this id out of the board. */
    public void deleteBoardItem(int itemId, Object logInfo) {
        Iterator<BoardItem> it = boardItems.iterator();
        while (it.hasNext()) {
            if (it.next().id == itemId) {
                it.remove();
            }
        }
    }
}

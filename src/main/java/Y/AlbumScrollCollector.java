/*
 * Bridges Boolean flow values to one of two UI reactions, chosen by kind: scroll-state changes in
 * the media picker (kind 0) and activation changes in a sticker text editor (kind 1). The four
 * Object fields are shared slots whose meaning depends on kind. For kind 0 they hold the picker
 * view model, the drag state, a mutable visibility flag and the resource list. For kind 1 they
 * hold the editor state, the span config, the click handler and the toolbar state. Each handler
 * casts the slots it needs and returns Unit, and any other kind makes emit return null.
 */
package Y;

import app.ui.DragState;
import app.ui.StickerClickHandler;
import app.ui.CursorPosition3;
import app.ui.EventTrigger;
import app.ui.FlowCollector;
import app.ui.IndexedSpan;
import app.ui.ItemList7;
import app.ui.ListUtils17;
import app.ui.MutableValueHolder;
import app.ui.Continuation;
import app.ui.StickerBoxMath;
import app.ui.StickerEditorState;
import app.ui.StickerEditorUpdater;
import app.ui.StickerSpanConfig;
import app.ui.TextLayoutResult2;
import app.ui.TextToolbarState;
import app.ui.VisibleMediaItem;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor;

import appinfo.AppInfo2;

import java.util.List;

import kotlin.Unit;

public class AlbumScrollCollector implements FlowCollector {
    /**
     * kind is fixed at construction and decides both which handler emit runs and how the Object
     * slots are cast, so a kind paired with the wrong slot objects throws ClassCastException on
     * the first emit.
     */
    public final int kind;
    public Object viewModel;
    public Object pickerState;
    public Object visibleFlag;
    public Object resources;

    public AlbumScrollCollector(Object viewModel, Object pickerState, Object visibleFlag, Object resources, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.pickerState = pickerState;
        this.visibleFlag = visibleFlag;
        this.resources = resources;
    }

    public static final Object emitScroll(AlbumScrollCollector collector, Object value, Continuation completion) {
        // Unboxing throws on a null value before any work is done; true starts the album
        // performance monitor below and false stops it.
        boolean booleanValue = (Boolean) value;
        // The flag is cleared only when the value is true and the flag is currently set, so a flag
        // that is already false is not written again.
        if (booleanValue && (Boolean) ((MutableValueHolder) collector.visibleFlag).getValue()) {
            ((MutableValueHolder) collector.visibleFlag).setValue(false);
        }
        // The monitor is driven only while the view model has a performance tracker; without one,
        // both the start and the stop are skipped.
        if (((SocialMediaPickerViewModel) collector.viewModel).performanceTracker != null) {
            if (booleanValue) {
                CreativePerformanceMonitor.startMonitor("social_creation_album", AppInfo2.getAppId(), AppInfo2.getChannel(), null, EventTrigger.SCROLL);
            } else {
                CreativePerformanceMonitor.stopMonitor("social_creation_album");
            }
        }

        // Reports every media item that is currently laid out in a visible row.
        List<IndexedSpan> list = ((DragState) collector.pickerState).getPageLayout().getRows();
        ItemList7 resourcesList = (ItemList7) collector.resources;
        SocialMediaPickerViewModel viewModel = (SocialMediaPickerViewModel) collector.viewModel;
        for (IndexedSpan span : list) {
            // Row indexes may run past the resource list: index 12 against 10 resources yields
            // null, and that row is skipped instead of throwing.
            SocMediaResource resource = (SocMediaResource) ListUtils17.elementAtOrNull(span.getIndex(), resourcesList);
            if (resource != null) {
                viewModel.onEvent$social_creation_release(new VisibleMediaItem(resource));
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public static final Object emitSelection(AlbumScrollCollector collector, Object value, Continuation completion) {
        // Only a true value while the editor is active recomputes the selection; a false value, or
        // true with an inactive editor, resets the editor.
        if ((Boolean) value && ((StickerEditorState) collector.viewModel).isActive()) {
            StickerSpanConfig spanConfig = (StickerSpanConfig) collector.pickerState;
            StickerEditorState editorState = (StickerEditorState) collector.viewModel;
            CursorPosition3 cursor = ((StickerClickHandler) collector.visibleFlag).getCursor();
            TextToolbarState toolbarState = (TextToolbarState) collector.resources;
            TextLayoutResult2 layout = ((StickerClickHandler) collector.visibleFlag).layoutResult;
            // The new selection is stored on the editor state before updateLayout is called with
            // that same state and the same cursor.
            editorState.selection = StickerBoxMath.calculateRange(spanConfig, cursor, editorState.range, toolbarState, editorState.minOffset, editorState.maxOffset);
            StickerEditorUpdater.updateLayout(editorState, cursor, layout);
        } else {
            StickerEditorUpdater.reset((StickerEditorState) collector.viewModel);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return emitScroll((AlbumScrollCollector) this, value, completion);
            case 1:
                return emitSelection((AlbumScrollCollector) this, value, completion);
            default:
                return null;
        }
    }
}

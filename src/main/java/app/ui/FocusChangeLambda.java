/*
 * Focus-change callback for a sticker text editor. It ignores events whose focus matches the
 * editor's current focus, and otherwise writes the new focus into the editor state. It then either
 * computes and applies a selection range or clears the selection. When focus is gained and
 * selection info exists, it launches a coroutine in the stored scope that works with the scroll
 * requester, cursor, editor state and layout. When focus is lost, it resets the click handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeLambda extends Lambda implements Function1 {
    public final StickerEditorState editorState;
    public final boolean trackEnabled;
    public final boolean readOnly;
    /**
     * trackConfig and toolbarState are used only to compute the selection range, while scope and
     * scrollRequester serve only the focus coroutine.
     */
    public final TrackConfig trackConfig;
    public final CursorPosition cursor;
    public final TextToolbarState toolbarState;
    public final TextLayoutInfo layout;
    public final FocusClickHandler clickHandler;
    public final CoroutineContextHolder scope;
    public final ScrollRequester scrollRequester;

    public FocusChangeLambda(StickerEditorState editorState, boolean trackEnabled, boolean readOnly, TrackConfig trackConfig, CursorPosition cursor, TextToolbarState toolbarState, TextLayoutInfo layout, FocusClickHandler clickHandler, CoroutineContextHolder scope, ScrollRequester scrollRequester) {
        super(1);
        this.editorState = editorState;
        this.trackEnabled = trackEnabled;
        this.readOnly = readOnly;
        this.trackConfig = trackConfig;
        this.cursor = cursor;
        this.toolbarState = toolbarState;
        this.layout = layout;
        this.clickHandler = clickHandler;
        this.scope = scope;
        this.scrollRequester = scrollRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusState focusState = (FocusState) obj;
        // Comparing against the editor's stored focus makes repeated events with the same value
        // no-ops, so the selection is not recomputed and no second coroutine starts.
        if (this.editorState.isFocused() == focusState.isFocused()) {
            return Unit.INSTANCE;
        }
        
        StickerEditorState state = this.editorState;
        boolean currentFocused = focusState.isFocused();
        MutableValueHolder<Boolean> focusedState = state.focusedState;
        Boolean focusedBoxed = Boolean.valueOf(currentFocused);
        ((MutableStateImpl) focusedState).setValue(focusedBoxed);
        
        // A selection is computed only when the editor reports focus, tracking is enabled and
        // editing is allowed; every other case, including losing focus, clears the selection.
        if (this.editorState.isFocused() && this.trackEnabled && !this.readOnly) {
            StickerEditorState state2 = this.editorState;
            TrackConfig config = this.trackConfig;
            CursorPosition cursorPos = this.cursor;
            StickerEditorState editorState2 = this.editorState;
            TextToolbarState toolbarState = this.toolbarState;
            TextLayoutInfo layout2 = this.layout;
            StickerEditorState editorState3 = this.editorState;
            
            // The range is computed from the track config, cursor, editor bounds, toolbar state
            // and the editor's minimum and maximum offsets.
            SelectionRange selectionRange = StickerBoxMath.computeSelectionRange(
                    config,
                    cursorPos,
                    editorState2.bounds,
                    toolbarState,
                    editorState3.minOffset,
                    editorState3.maxOffset
            );
            // The range is stored before applyCursor runs, so that call receives a state that
            // already holds the new range.
            state2.selection = selectionRange;
            StickerSelectionHelper.applyCursor(state2, this.cursor, this.layout);
        } else {
            StickerSelectionHelper.clearSelection(this.editorState);
        }
        
        // A coroutine starts only when focus is gained, and only if the editor currently has
        // selection info.
        if (focusState.isFocused()) {
            SelectionInfo selectionInfo = this.editorState.getSelectionInfo();
            if (selectionInfo != null) {
                CoroutineContextHolder scope = this.scope;
                ScrollRequester requester = this.scrollRequester;
                CursorPosition cursorPos = this.cursor;
                StickerEditorState editorState = this.editorState;
                TextLayoutInfo layout = this.layout;
                
                // The coroutine captures the selection info value read just above, together with
                // the requester, cursor, editor state and layout.
                FocusRequestCoroutine coroutine = new FocusRequestCoroutine(
                        requester,
                        cursorPos,
                        editorState,
                        selectionInfo,
                        layout,
                        null
                );
                
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        coroutine,
                        3
                );
            }
        }
        
        // Losing focus resets the click handler by updating it with null.
        if (!focusState.isFocused()) {
            FocusClickHandler handler = this.clickHandler;
            handler.update(null);
        }
        
        return Unit.INSTANCE;
    }
}

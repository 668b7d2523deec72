/*
 * Debounced click listener for a brush-editing toolbar and a bottom action bar, one instance per
 * button. The constructor passes 700L to DebounceClickListener and stores a kind and a target, and
 * onDebouncedClick switches on kind. Kinds 0 to 4 cast target to BrushPanelHost and invoke one of
 * five bottom-bar callbacks. Kinds 5 to 12 cast it to BrushToolPanel, first report the click
 * through EditEventReporter with the current BrushConfig's adapter, then undo, redo, cancel,
 * confirm, toggle the colour panel or select a brush type. Every handler does nothing when the
 * view is null.
 */
package app.ui;

import android.view.View;

public class BrushToolClickListener extends DebounceClickListener {

    // Selects which of the merged click behaviours this instance runs.
    public final int kind;
    /**
     * Holds a BrushToolPanel for kinds 5 to 12 or a BrushPanelHost for kinds 0 to 4; the handler's
     * cast throws ClassCastException when kind and target do not match.
     */
    public Object target;

    /**
     * Kind 10: reports an undo click, then invokes undoAction. The report is sent before the
     * action, so it is recorded even if the action throws.
     */
    public static final void onUndoClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            // config is read as Object and cast to BrushConfig only to get its adapter, so a
            // config of any other type throws before anything is reported or invoked.
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "undo", "click", ((BrushConfig) obj).adapter, false, 16);
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).undoAction.invoke();
        }
    }

    /**
     * Kind 9: same sequence as undo, with the redo name and redoAction.
     */
    public static final void onRedoClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "redo", "click", ((BrushConfig) obj).adapter, false, 16);
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).redoAction.invoke();
        }
    }

    /**
     * Kind 7: reports the cancel, invokes cancelAction, then calls exit on the panel, so the
     * callback runs while the panel has not yet exited.
     */
    public static final void onCancelClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            // Cancel and confirm pass null where the other buttons pass a sub-name, and 18 rather
            // than 16 as the last argument.
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", null, "cancel", ((BrushConfig) obj).adapter, false, 18);
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).cancelAction.invoke();
            brushToolPanel.exit();
        }
    }

    /**
     * Kind 8: same order as cancel (report, confirmAction, exit), reported under the confirm name.
     */
    public static final void onConfirmClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", null, "confirm", ((BrushConfig) obj).adapter, false, 18);
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).confirmAction.invoke();
            brushToolPanel.exit();
        }
    }

    /**
     * Kind 11: toggles the colour panel instead of selecting a brush.
     */
    public static final void onColorClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "color", "click", ((BrushConfig) obj).adapter, false, 16);
            View view2 = brushToolPanel.panelView;
            // A panel that is present and showing (0 is View.VISIBLE) is hidden through ViewHider3
            // and the method returns, so the colour listener is attached only on the show path.
            if (view2 != null && view2.getVisibility() == 0) {
                View view3 = brushToolPanel.panelView;
                if (view3 != null) {
                    ViewHider3.hide(view3);
                    return;
                }
                return;
            }
            View view4 = brushToolPanel.panelView;
            if (view4 != null) {
                // A null or hidden panel falls through to here: a non-null panel is made visible.
                // Then, even when the panel is null, a new ColorChangeListener4 bound to this
                // panel is set on the toolbar's ColorPicker every time this path runs.
                ScreenUtils10.setVisibility(0, view4);
            }
            ColorPicker colorPicker = brushToolPanel.toolbarView;
            if (colorPicker != null) {
                colorPicker.setColorChangeListener(new ColorChangeListener4(brushToolPanel));
            }
        }
    }

    /**
     * Kind 12: selects the highlight brush before hiding the colour panel, while marker and eraser
     * hide it first. brushSelected is invoked whatever selectBrushType returns.
     */
    public static final void onHighlightClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "highlight", "click", ((BrushConfig) obj).adapter, false, 16);
            BrushType brushType = BrushType.HIGHLIGHT_BRUSH;
            brushToolPanel.selectBrushType(brushType);
            View view2 = brushToolPanel.panelView;
            if (view2 != null) {
                ViewHider3.hide(view2);
            }
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).brushSelected.invoke(brushType);
        }
    }

    /**
     * Kind 6: hides the colour panel, selects the normal brush and always notifies brushSelected,
     * ignoring selectBrushType's result.
     */
    public static final void onMarkerClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "marker", "click", ((BrushConfig) obj).adapter, false, 16);
            View view2 = brushToolPanel.panelView;
            if (view2 != null) {
                ViewHider3.hide(view2);
            }
            BrushType brushType = BrushType.NORMAL_BRUSH;
            brushToolPanel.selectBrushType(brushType);
            ((BrushActionCallbacks) brushToolPanel.getCallbacks()).brushSelected.invoke(brushType);
        }
    }

    /**
     * Kind 5: unlike highlight and marker, the eraser sends brushSelected only when
     * selectBrushType returns true; a false result sends no notification.
     */
    public static final void onEraserClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            BrushToolPanel brushToolPanel = (BrushToolPanel) brushToolClickListener.target;
            Object obj = brushToolPanel.getBrushHolder().config;
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "brush", "eraser", "click", ((BrushConfig) obj).adapter, false, 16);
            View view2 = brushToolPanel.panelView;
            if (view2 != null) {
                ViewHider3.hide(view2);
            }
            BrushType brushType = BrushType.ERASER;
            if (brushToolPanel.selectBrushType(brushType)) {
                ((BrushActionCallbacks) brushToolPanel.getCallbacks()).brushSelected.invoke(brushType);
            }
        }
    }

    /**
     * Kinds 0 to 4 send no report. Each one just invokes one of the five actions on the host's
     * callbacks, cast to CommentImageEditBottomBarActions.
     */
    public static final void onPrimaryClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            ((CommentImageEditBottomBarActions) ((BrushPanelHost) brushToolClickListener.target).getCallbacks()).primaryAction.invoke();
        }
    }

    public static final void onSecondaryClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            ((CommentImageEditBottomBarActions) ((BrushPanelHost) brushToolClickListener.target).getCallbacks()).secondaryAction.invoke();
        }
    }

    public static final void onTertiaryClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            ((CommentImageEditBottomBarActions) ((BrushPanelHost) brushToolClickListener.target).getCallbacks()).tertiaryAction.invoke();
        }
    }

    public static final void onQuaternaryClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            ((CommentImageEditBottomBarActions) ((BrushPanelHost) brushToolClickListener.target).getCallbacks()).quaternaryAction.invoke();
        }
    }

    public static final void onQuinaryClick(BrushToolClickListener brushToolClickListener, View view) {
        if (view != null) {
            ((CommentImageEditBottomBarActions) ((BrushPanelHost) brushToolClickListener.target).getCallbacks()).quinaryAction.invoke();
        }
    }

    public BrushToolClickListener(Object obj, int i) {
        super(700L);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Kind numbers do not follow the order of the handlers above: 0 to 4 are the bottom-bar
        // actions, then 5 eraser, 6 marker, 7 cancel, 8 confirm, 9 redo, 10 undo, 11 colour and 12
        // highlight.
        switch (this.kind) {
            case 0:
                onPrimaryClick((BrushToolClickListener) this ,view);
                return;
            case 1:
                onSecondaryClick((BrushToolClickListener) this ,view);
                return;
            case 2:
                onTertiaryClick((BrushToolClickListener) this ,view);
                return;
            case 3:
                onQuaternaryClick((BrushToolClickListener) this ,view);
                return;
            case 4:
                onQuinaryClick((BrushToolClickListener) this ,view);
                return;
            case 5:
                onEraserClick((BrushToolClickListener) this ,view);
                return;
            case 6:
                onMarkerClick((BrushToolClickListener) this ,view);
                return;
            case 7:
                onCancelClick((BrushToolClickListener) this ,view);
                return;
            case 8:
                onConfirmClick((BrushToolClickListener) this ,view);
                return;
            case 9:
                onRedoClick((BrushToolClickListener) this ,view);
                return;
            case 10:
                onUndoClick((BrushToolClickListener) this ,view);
                return;
            case 11:
                onColorClick((BrushToolClickListener) this ,view);
                return;
            case 12:
                onHighlightClick((BrushToolClickListener) this ,view);
                return;
            default:
                // Kinds outside 0 to 12 defer to DebounceClickListener's own onDebouncedClick.
                super.onDebouncedClick(view);
                return;
        }
    }
}

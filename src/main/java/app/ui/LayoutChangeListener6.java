/*
 * Runs follow-up work when a view's layout changes: the kind chooses the work, and target and arg
 * hold the objects it needs. Kind 0 passes a SurfaceView's size to a streak sticker component.
 * Kind 1 selects the filter that matches the session's selected slot in a resource list. Kind 2
 * shows a tooltip above the view, and kind 3 makes a presenter send its rect and then calls a
 * callback. Kinds 1 to 3 unregister from v, so they run once. Kind 4 binds a bounds handler to a
 * view root on every layout and never unregisters.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class LayoutChangeListener6 implements View.OnLayoutChangeListener {
    public final int kind;
    public Object target;
    public Object arg;

    public LayoutChangeListener6(Object target, Object arg, int i) {
        this.kind = i;
        this.target = target;
        this.arg = arg;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                final LayoutChangeListener6 listener = this;
                // Kind 0 unregisters from the SurfaceView in target rather than from v, and only
                // when that view is non-null; with a null target nothing is reported or removed.
                if (((SurfaceView) listener.target) != null) {
                    ((StreakStickerComponent) listener.arg).onSurfaceSizeChanged(((SurfaceView) listener.target).getWidth(), ((SurfaceView) listener.target).getHeight());
                }
                if (((SurfaceView) listener.target) != null) {
                    ((SurfaceView) listener.target).removeOnLayoutChangeListener(listener);
                }
                return;
            case 1:
                final LayoutChangeListener6 listener2 = this;
                // Removal happens before the work, so this listener does not run again on later
                // layouts of v.
                v.removeOnLayoutChangeListener(listener2);
                EditorSession session = ((CategoryPageImpl) listener2.target).getSession();
                NLETrackSlot selectedSlot = session != null ? session.getSelectedSlot() : null;
                String filterResourceId = selectedSlot != null ? TrackUtils.getFilterResourceId(selectedSlot) : null;
                // With no session, no selected slot or no filter id, an empty id is passed to
                // selectMatching.
                if (filterResourceId == null) {
                    filterResourceId = "";
                }
                ResourceListView.selectMatching((ResourceListView) listener2.arg, filterResourceId, ScrollMode4.DIRECT_SCROLL, 8);
                return;
            case 2:
                final LayoutChangeListener6 listener3 = this;
                v.removeOnLayoutChangeListener(listener3);
                // Any exception while building or showing the tooltip or logging is swallowed; the
                // listener is already removed, so nothing retries.
                try {
                    ConfigHolder5.ensureConfig();
                    ToolbarController controller = (ToolbarController) listener3.arg;
                    TooltipBuilder builder = new TooltipBuilder(((ToolbarController) listener3.arg).hostView.getContext());
                    TooltipConfig config = builder.config;
                    config.anchor = v;
                    config.position = TooltipPosition.TOP;
                    // The tooltip is anchored above v, lasts 3000 ms and has dismissible set to
                    // false.
                    config.duration = 3000L;
                    config.dismissible = false;
                    builder.setText(R.string.ttk);
                    controller.toast = builder.build();
                    PopupDialog popupDialog = ((ToolbarController) listener3.arg).toast;
                    if (popupDialog != null) {
                        popupDialog.show();
                    }
                    TextStickerView2 textStickerView = ((ToolbarController) listener3.arg).stickerView.textView;
                    if (textStickerView != null) {
                        CaptionReporter reporter = textStickerView.getReporter();
                        if (reporter != null) {
                            reporter.logShown();
                        }
                    }
                } catch (Exception e) {
                }
                return;
            case 3:
                final LayoutChangeListener6 listener4 = this;
                v.removeOnLayoutChangeListener(listener4);
                ((StickerViewPresenter) listener4.target).sendRect();
                ((Function0) listener4.arg).invoke();
                return;
            case 4:
                final LayoutChangeListener6 listener5 = this;
                BoundsHandlerImpl.bind((BoundsHandlerImpl) listener5.target, (ViewRoot) listener5.arg);
                return;
            default:
                return;
        }
    }
}

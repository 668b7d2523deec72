/*
 * On animation start and end, recomputes the set of AIGC task ids to keep. The set starts from the
 * ids in the current NLE model. When CropRatioUtils.isSupported accepts the edit model, it is
 * combined with each video slot's task history and touchEffectTracks is called. Start writes the
 * set straight into the view model's retainedTaskIds. End builds it in a local box and passes the
 * box to a coroutine started in the view model's scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel;

import java.util.List;
import java.util.Set;

import X._01Dh;
import X._0D0q;
import X._0nC6;
import X._0nwa;
import X._0zQT;

public final class AsyncTasksSelectionListener implements AnimSelectionListener {
    public final AsyncTasksPanelViewModel viewModel;

    public AsyncTasksSelectionListener(AsyncTasksPanelViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onAnimationStart(AnimTarget target) {
        NLEModel nleModel;
        Set set;
        AsyncTasksPanelViewModel asyncTasksPanelViewModel = this.viewModel;
        NLEEditor editor = asyncTasksPanelViewModel.getNleEditor();
        // Falls back to _0nwa.INSTANCE when there is no editor, the editor yields no model, or
        // _0zQT.LLII returns null for the model's task ids.
        if (editor == null || (nleModel = editor.LJIIIIZZ()) == null || (set = _0zQT.LLII(AIGCSlotUtils.getTaskIds(nleModel))) == null) {
            set = _0nwa.INSTANCE;
        }
        // The field is overwritten here before the loop below, so the loop combines with this
        // fresh set and not with an older one.
        asyncTasksPanelViewModel.retainedTaskIds = set;
        if (CropRatioUtils.isSupported(this.viewModel.getEditModel())) {
            List<NLETrackSlot> videoSlots = null;
            NLEEditor editor2 = this.viewModel.getNleEditor();
            if (editor2 != null) {
                NLEModel nleModel2 = editor2.LJIIIIZZ();
                if (nleModel2 != null) {
                    videoSlots = AIGCSlotUtils.getVideoSlots(nleModel2);
                }
            }
            if (videoSlots != null) {
                AsyncTasksPanelViewModel panelViewModel = this.viewModel;
                // Each pass reads the current retainedTaskIds and replaces it with the
                // _0D0q.LJIIIZ result for that set and the slot's history, so the field is
                // reassigned once per slot.
                for (NLETrackSlot slot : videoSlots) {
                    Set set2 = panelViewModel.retainedTaskIds;
                    // getClass only touches the singleton instance, and getTaskHistory itself is
                    // called statically.
                    AigcSlotHelper.instance.getClass();
                    List<String> keys = AigcSlotHelper.getTaskHistory(slot);
                    panelViewModel.retainedTaskIds = _0D0q.LJIIIZ(set2, _0zQT.LLII(keys));
                }
            }
            // The editor and model are fetched again instead of reused, so a null at this point
            // only skips touchEffectTracks.
            NLEEditor editor3 = this.viewModel.getNleEditor();
            if (editor3 != null) {
                NLEModel nleModel3 = editor3.LJIIIIZZ();
                if (nleModel3 != null) {
                    AIGCSlotUtils.touchEffectTracks(nleModel3);
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd(AnimTarget oldTarget, boolean selectedFlag) {
        // Unlike onAnimationStart, the ids go into this box and are not written to the view model
        // here. The box is what the coroutine below receives.
        _01Dh retainedTaskIdsBox = new _01Dh<>();
        NLEEditor editor = this.viewModel.getNleEditor();
        NLEModel nleModel;
        Set set;
        if (editor == null || (nleModel = editor.LJIIIIZZ()) == null || (set = _0zQT.LLII(AIGCSlotUtils.getTaskIds(nleModel))) == null) {
            set = _0nwa.INSTANCE;
        }
        retainedTaskIdsBox.element = set;
        if (CropRatioUtils.isSupported(this.viewModel.getEditModel())) {
            List<NLETrackSlot> videoSlots = null;
            NLEEditor editor2 = this.viewModel.getNleEditor();
            if (editor2 != null) {
                NLEModel nleModel2 = editor2.LJIIIIZZ();
                if (nleModel2 != null) {
                    videoSlots = AIGCSlotUtils.getVideoSlots(nleModel2);
                }
            }
            if (videoSlots != null) {
                for (NLETrackSlot slot : videoSlots) {
                    Set set2 = (Set) retainedTaskIdsBox.element;
                    AigcSlotHelper.instance.getClass();
                    List<String> keys = AigcSlotHelper.getTaskHistory(slot);
                    retainedTaskIdsBox.element = _0D0q.LJIIIZ(set2, _0zQT.LLII(keys));
                }
            }
            NLEEditor editor3 = this.viewModel.getNleEditor();
            NLEModel nleModel3 = editor3 == null ? null : editor3.LJIIIIZZ();
            if (nleModel3 != null) {
                AIGCSlotUtils.touchEffectTracks(nleModel3);
            }
        }
        // Passes the view model's viewModelScope and an AsyncTasksSelectionListener2 holding the
        // view model and the filled box to _0nC6.LIZLLL. oldTarget and selectedFlag play no part
        // in the result.
        _0nC6.LIZLLL(ViewModelKt.getViewModelScope(this.viewModel), null, null, new AsyncTasksSelectionListener2(this.viewModel, retainedTaskIdsBox, null), 3);
    }
}

/*
 * Callback for picking a playbook cover. On a selection it closes the editor's sheet, turns the
 * chosen content URI into a local path, stores that path on the editor view model and reports an
 * upload_cover tracking event. List changes and errors are ignored.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import java.util.List;

public final class PlaybookCoverPickerCallback implements EffectCallback12 {
	public final PlaybookEditorDialog dialog;

	public PlaybookCoverPickerCallback(PlaybookEditorDialog playbookEditorDialog) {
		this.dialog = playbookEditorDialog;
	}

	@Override
	public final void onListChanged(List<String> list) {
	}

	@Override
	public final void onCoverSelected(String str) {
		String strResolveContentUriPath;
		LiveSheetFragment liveSheetFragment = this.dialog.sheetFragment;
		// The sheet may be absent; closing is then skipped but the rest still runs.
		if (liveSheetFragment != null) {
			liveSheetFragment.close(1);
		}
		MultiCanvasUtils multiCanvasUtils = MultiCanvasUtils.instance;
		Context contextContext = ServiceLocator7.getInstance().context();
		// A null selection is replaced by an empty string before path resolution.
		if (str == null) {
			str = "";
		}
		multiCanvasUtils.getClass();
		strResolveContentUriPath = MultiCanvasUtils.resolveContentUriPath(contextContext, str);
		BasePlaybookEditorViewModel viewModel = this.dialog.getViewModel();
		// Without a view model the resolved path is dropped, yet the event below is still sent.
		if (viewModel != null) {
			viewModel.setCoverLocalPath(strResolveContentUriPath);
		}
		// Playbook id, edit type and published flag are read from the dialog at this moment.
		PlaybookTracker.report("upload_cover", "choose_photo", this.dialog.getPlaybookId(), this.dialog.getEditType(), this.dialog.isPlaybookPublished(), null, null);
	}

	@Override
	public final void onError(String str, String str2, String str3) {
	}
}

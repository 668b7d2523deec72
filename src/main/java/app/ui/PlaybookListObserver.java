/*
 * On each non-null change, re-sends the view model's favorite playbooks to the dialog's recommend
 * list under a fixed update key.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import java.util.List;

public final class PlaybookListObserver<T> implements Observer {
	public final PlaybookPolymerizationDialog dialog;

	@Override
	public final void onChanged(Object obj) {
		// A null emission is ignored; the observed value itself serves only as a trigger.
		if (obj != null) {
			PlaybookAnchorViewModel anchorViewModel = dialog.anchorViewModel;
			LiveData resultList = anchorViewModel != null ? anchorViewModel.favoritePlaybooks : null;
			List list = resultList != null ? (List) resultList.getValue() : null;
			if (list == null) {
				// A missing view model, LiveData or value becomes an empty list, so the dialog
				// still receives an update.
				list = EmptyList2.INSTANCE;
			}
			dialog.updateRecommendList("PlaybookFetchListLocalParams_Update", list);
		}
	}

	public PlaybookListObserver(PlaybookPolymerizationDialog dialog) {
		this.dialog = dialog;
	}
}

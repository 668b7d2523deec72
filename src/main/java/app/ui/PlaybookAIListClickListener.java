/*
 * Click listener that dismisses its stored AI playbook list fragment through FragmentLoader
 * whenever a view it is attached to is clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;

public final class PlaybookAIListClickListener implements View.OnClickListener {
	public final PlaybookAIListFragment fragment;

	public PlaybookAIListClickListener(PlaybookAIListFragment playbookAIListFragment) {
		this.fragment = playbookAIListFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		PlaybookAIListFragment playbookAIListFragment = this.fragment;
		playbookAIListFragment.getClass();
		// The clicked view is ignored; only the fragment given at construction is dismissed.
		FragmentLoader.dismissDialog(playbookAIListFragment);
	}
}

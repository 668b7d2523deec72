/*
 * Supplies one PlaybookEditSelectFragment per tab name to a ViewPager2, giving each its tab title
 * plus the shared view model, select callback and data channel.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditSelectFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PlaybookEditPagerAdapter extends FragmentStateAdapter {
	public final BasePlaybookEditorViewModel viewModel;
	public final PlaybookEditSelectCallback callback;
	public final DataChannel dataChannel;
	/**
	 * Starts as an empty list, so there are no pages until it is reassigned; the page count
	 * follows its size.
	 */
	public List<String> tabNames;

	@Override
	public final int getItemCount() {
		return tabNames.size();
	}

	@Override
	public final Fragment createFragment(int position) {
		BasePlaybookEditorViewModel model = viewModel;
		PlaybookEditSelectCallback callback1 = callback;
		// The tab name at this position becomes the page title.
		String s = ListProtector.get(tabNames, position);
		DataChannel channel = dataChannel;
		// A new fragment is made on each call, with its dependencies set as fields after
		// construction.
		PlaybookEditSelectFragment fragment = new PlaybookEditSelectFragment();
		fragment.pageTitle = s;
		fragment.viewModel = model;
		fragment.callback = callback1;
		fragment.dataChannel = channel;
		return fragment;
	}

	public PlaybookEditPagerAdapter(Fragment fragment, BasePlaybookEditorViewModel model, PlaybookEditSelectCallback callback, DataChannel channel) {
		super(fragment);
		viewModel = model;
		this.callback = callback;
		dataChannel = channel;
		// Set last so getItemCount never sees a null list.
		tabNames = EmptyList2.INSTANCE;
	}
}

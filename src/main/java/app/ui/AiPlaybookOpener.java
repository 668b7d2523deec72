/*
 * Handles the choice of an AI playbook in the list fragment: it builds a request from the
 * summary's playbook id and content id, attaches a factory for the detail footer view, and opens
 * that request in the interaction panel found for the fragment's room.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;
import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;

public final class AiPlaybookOpener implements AiPlaybookSelectListener {
	public final PlaybookAIListFragment fragment;

	@Override
	public final void onAiPlaybookSelected(AiPlaybookSummary summary) {
		AiPlaybookRequest request = new AiPlaybookRequest(summary.playbookId, summary.playbookContentId, false, false, false, null, null, null,
				false, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, false, -4);
		// The factory holds the request itself, so the footer it later builds refers to this same
		// request.
		request.fetchPlaybookDetailCustomFooterView = new AiPlaybookPanelFactory(request, fragment);
		InteractPanelController panel = ServiceLocator26.get(IInteractService.class).findPanel(fragment.roomId);
		// When no panel exists for the room, the selection has no effect.
		if (panel != null) {
			panel.open(request, "aiList", PlaybookEventReporter2.source, PanelScene.INTERACT, false);
		}
	}

	public AiPlaybookOpener(PlaybookAIListFragment fragment) {
		this.fragment = fragment;
	}
}

/*
 * Answers the pre-check queries from the interact and multi-host services. Each observed value is
 * logged under the TeamPairPreCheck tag before it is returned.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;

public final class DefaultCoHostPreChecker extends CoHostPreChecker {
	public final IInteractService interactService;
	public final Logger9 logger;
	public final IMultiHostService multiHostService;

	public DefaultCoHostPreChecker(IInteractService interactService, IMultiHostService multiHostService) {
		// The logger is always the shared AppLogger3 instance; only the two services come from the
		// caller.
		Logger9 logger = AppLogger3.INSTANCE;
		this.interactService = interactService;
		this.multiHostService = multiHostService;
		this.logger = logger;
	}

	@Override
	public final boolean hasTwoCoHosts() {
		// Passes only with exactly two co-host users, so one user or three users both fail the
		// check.
		int size = this.multiHostService.getCoHostUserList().size();
		this.logger.d("TeamPairPreCheck", StringBuilderCache.release(StringBuilderCache.acquire().append("numCoHostUser=").append(size)));
		return size == 2;
	}

	@Override
	public final boolean isInCoHostWithGuest() {
		// Link mode 3 counts as co-hosting with a guest, and any other mode does not.
		boolean inCoHostWithGuest = this.multiHostService.getLinkMode() == 3;
		this.logger.d("TeamPairPreCheck", StringBuilderCache.release(StringBuilderCache.acquire().append("isInCoHostWithGuest=").append(inCoHostWithGuest)));
		return inCoHostWithGuest;
	}

	@Override
	public final boolean isInQuickCoHostProcess() {
		boolean inQuickCoHostProcess = this.interactService.isInQuickCoHostProcess();
		this.logger.d("TeamPairPreCheck", StringBuilderCache.release(StringBuilderCache.acquire().append("isInQuickCoHostProcess=").append(inQuickCoHostProcess)));
		return inQuickCoHostProcess;
	}

	@Override
	public final boolean isInvitingOthers() {
		LinkStatus2 coHostState = this.multiHostService.getCoHostState();
		this.logger.d("TeamPairPreCheck", StringBuilderCache.release(StringBuilderCache.acquire().append("coHostState=").append(coHostState)));
		// Inviting others is reported when the current co-host state is in a connecting process.
		return coHostState.isInConnectingProcess();
	}
}

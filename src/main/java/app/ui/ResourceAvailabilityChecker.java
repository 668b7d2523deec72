/*
 * Decides whether an item's effect counts as ready, from the panel config, the effect service's
 * download state and whether the effect ID is empty.
 */
package app.ui;

public final class ResourceAvailabilityChecker {
	public static final int EMPTY_STATE = 0;

	public static boolean isResourceReady(ResourcePanelConfig resourcePanelConfig, EffectResourceService effectResourceService, EffectItemState state) {
		// With no config, or with empty IDs allowed, ready means downloaded or an empty effect ID.
		// A config that disallows empty IDs yields true without any check.
		if (resourcePanelConfig == null || resourcePanelConfig.allowEmptyEffectId) {
			if (effectResourceService != null && effectResourceService.isEffectDownloaded(state.resourceItem.getEffectId())) {
				return true;
			}
			if (state.resourceItem.getEffectId().length() != EMPTY_STATE) {
				return false;
			}
		}
		return true;
	}
}

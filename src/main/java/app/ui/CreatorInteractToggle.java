/*
 * Reads one experiment value and reports whether creators may interact, with false as the
 * fallback.
 */
package app.ui;

public final class CreatorInteractToggle {

	public static final boolean isCreatorCanInteract() {

		try {
			// True only when the stored int is exactly 1; the default 0 or any other value gives
			// false, and any Exception from the lookup is caught and also yields false.
			return ExperimentConfig.getInstance().getIntValue(31744, 0, "ec_pdp_creator_can_interact", true) == 1;
		} catch (Exception e) {
			return false;
		}
	}
}

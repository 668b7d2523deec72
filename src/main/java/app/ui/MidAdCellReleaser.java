/*
 * Releases the mid-ad cell's player. On onAction it resets the shared PlayerManager2 instance,
 * then detaches the component's simPlayer from its surface, releases it, and clears the field.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdCellComponent;

public final class MidAdCellReleaser implements SimpleCallback5 {

    public final MidAdCellComponent component;

    @Override
    public final void onAction() {
        // Runs before the component's own player is checked, so it happens even when simPlayer is
        // already null.
        PlayerManager2.getInstance().reset();
        MidAdCellComponent component2 = this.component;
        SimPlayer simPlayer = component2.simPlayer;
        // Each step checks for null, so a second onAction after the field was cleared only repeats
        // the manager reset.
        if (simPlayer != null) {
            simPlayer.setSurface(null);
        }
        SimPlayer simPlayer2 = component2.simPlayer;
        if (simPlayer2 != null) {
            simPlayer2.release();
        }
        // Clearing the field makes later calls skip the surface and release steps.
        component2.simPlayer = null;
    }

    public MidAdCellReleaser(MidAdCellComponent midAdCellComponent) {
        this.component = midAdCellComponent;
    }
}

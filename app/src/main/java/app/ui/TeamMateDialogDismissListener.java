/*
 * Shared dismiss listener that writes a debug log when the teammate dialog tied to showing the 1V1
 * match panel is dismissed, and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

public final class TeamMateDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final TeamMateDialogDismissListener INSTANCE =
            new TeamMateDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger26.debug(
                "CompetitionAnchorLauncher",
                "show1V1MatchPanelDirectly teamMate dialog dismiss callback");
    }
}

/*
 * Exitable panel contract adding back press handling and an exit-on-back query.
 */
package app.ui;

public interface BackAwarePanel extends ExitablePanel {
    boolean onBackPressed();
    boolean canExitOnBack();
}

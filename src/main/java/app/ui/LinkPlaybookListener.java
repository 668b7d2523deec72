/*
 * Lets a caller show, hide, confirm and enable or disable a playbook.
 */
package app.ui;

public interface LinkPlaybookListener extends ViewContextProvider {
    void confirmPlaybook();
    void hidePlaybook();
    void setPlaybookEnabled(boolean enabled);
    void showPlaybook();
}

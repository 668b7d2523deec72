/*
 * Mutable settings for one auth run. The defaults are CONTACT, enabled, DIALOG_ACTUAL_AND_USER
 * dialog mode, auto-sync on and source OTHERS.
 */
package app.ui;

public final class RelationAuthState {
    public ContactSource platform;
    public boolean enabled;
    public DialogMode dialogMode;
    public boolean autoSync;
    public SyncSource source;

    public RelationAuthState() {
        this(0);
    }

    /**
     * The int argument is not read, so both constructors give the same defaults.
     */
    public RelationAuthState(int v) {
        this.platform = ContactSource.CONTACT;
        this.enabled = true;
        this.dialogMode = DialogMode.DIALOG_ACTUAL_AND_USER;
        this.autoSync = true;
        this.source = SyncSource.OTHERS;
    }
}

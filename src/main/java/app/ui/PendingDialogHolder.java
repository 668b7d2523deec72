/*
 * Stores one pending dialog item that can be read, replaced or cleared.
 */
package app.ui;

public interface PendingDialogHolder {
    void clearPendingDialog();

    I18nItem getPendingDialog();

    void setPendingDialog(I18nItem i18nItem);
}

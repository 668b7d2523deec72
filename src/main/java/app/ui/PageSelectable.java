/*
 * Page contract extending ImagePickerBase with hidden and selected callbacks, re-declaring
 * getPageName.
 */
package app.ui;

public interface PageSelectable extends ImagePickerBase {

    @Override
    String getPageName();

    void onPageHidden();

    void onPageSelected();
}

/*
 * Callback interface for share sheet lifecycle, title lookup, keyword search and contact picks;
 * ScreenshotShareLauncher calls onReopen and onSheetCreated on it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

public interface ShareSheetActions {
    void onCancel();
    void onClose();
    void onReopen();
    void onSheetCreated(TuxSheet sheet);
    String getTitle(Context context);
    void onSearchKeyword(String keyword);
    void onContactSelected(IMContact contact, String keyword);
}

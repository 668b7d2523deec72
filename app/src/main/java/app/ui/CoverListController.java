/*
 * Contract for a cover list: update a cover, clear data, set a note, refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface CoverListController {
    void updateCover(String first, String second, UrlModel urlModel, boolean flag);

    void clearData();

    void setNote(String note);

    void refresh();
}

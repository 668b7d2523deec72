package app.ui;

import com.ss.android.ugc.aweme.data.IconSelectData;

/**
 * Callback interface for icon selection events.
 */
public interface IconSelectCallback {
    /**
     * Called with the chosen icon. Changes arrive separately through onIconSelectChanged.
     */
    void onIconSelected(IconSelectData iconSelectData);
    void onIconSelectChanged(IconSelectChangedData iconSelectChangedData);
}

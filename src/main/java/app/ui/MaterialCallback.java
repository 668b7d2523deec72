/*
 * Contract through which list code loads items, toggles an item's selection against the combined
 * and media adapters, checks whether an item is selected, binds item views and reads the
 * MaterialSelectConfig.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

import java.util.List;

public interface MaterialCallback {
    void loadItems(List<? extends Object> items);
    void selectItem(OnThisDayTiktokMediaModel model, CombinedMaterialAdapter combinedAdapter,
                    OnThisDayMediaAdapter mediaAdapter);
    boolean isSelected(OnThisDayTiktokMediaModel model);
    void bindItemView(View itemView, OnThisDayTiktokMediaModel model);
    MaterialSelectConfig getConfig();
}

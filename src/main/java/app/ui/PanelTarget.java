/*
 * Defines a store that loads and saves panel info and horizontal effects models, each keyed by the
 * same fetch parameters.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

public interface PanelTarget {
    PanelInfoModel loadPanelInfo(FetchParams2 params);

    HorizontalEffectsModel loadHorizontalModel(FetchParams2 params);

    void savePanelInfo(FetchParams2 params, PanelInfoModel panelInfoModel);

    void saveHorizontalModel(FetchParams2 params, HorizontalEffectsModel horizontalEffectsModel);
}

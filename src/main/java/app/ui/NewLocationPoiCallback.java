/*
 * Handles an activity result that carries a PoiData under "poi_data" for request code 10003, and
 * puts that place onto the host's location sticker. After reporting effect usage, it updates the
 * first LOCATION model on the panel with the new PoiData. If the panel has no such model, it adds
 * a new location sticker instead. The presenter and panel are read from the host at each step, and
 * handling stops quietly when one is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

import java.io.Serializable;
import java.util.List;

public final class NewLocationPoiCallback implements OnActivityResultCallback {

    /**
     * Supplies the effect panel presenter and the sticker panel. Both are fetched again at each
     * use, not cached.
     */
    public final StickerEditHost host;

    public NewLocationPoiCallback(StickerEditHost host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results other than RESULT_OK are ignored.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            Serializable serializable = data.getSerializableExtra("poi_data");
            // A missing extra, or a Serializable of another type, becomes null and ends handling
            // with no change.
            PoiData poiData = (PoiData) (serializable instanceof PoiData ? serializable : null);
            if (poiData != null) {
                EffectPanelPresenter effectPanelPresenter = this.host.getEffectPanelPresenter();
                if (effectPanelPresenter != null) {
                    // Usage is reported before the panel is checked, so it is recorded even when
                    // no panel exists.
                    effectPanelPresenter.reportEffectUsage(false, "click_button", -1L);
                }
                StickerPanelView2 panelView2 = this.host.getPanelView();
                List modelsByType = panelView2 != null ? panelView2.getModelsByType(StickerType.LOCATION) : null;
                // Only the first LOCATION model is considered, even if the panel holds more.
                StickerModel stickerModel = modelsByType != null ? (StickerModel) ListUtils17.getOrNull(0, modelsByType) : null;
                if (stickerModel != null) {
                    // If the first model is of another class, handling ends without adding a
                    // sticker.
                    if (stickerModel instanceof LocationStickerModel) {
                        LocationStickerModel modelT = (LocationStickerModel) stickerModel;
                        if (modelT != null) {
                            StickerPanelView2 panelView3 = this.host.getPanelView();
                            if (panelView3 != null) {
                                // The copy replaces only the PoiData, keeps every other field, and
                                // commits at once.
                                panelView3.updateModel(modelT.copy(modelT.baseStickerModel, modelT.theme, poiData, modelT.clickable, modelT.textSize, modelT.isCutOff, modelT.useCapsuleStyle), CommitMode.COMMIT);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                StickerPanelView2 panelView4 = this.host.getPanelView();
                if (panelView4 != null) {
                    boolean enableConstraintLayout = SettingsHolderD2.isEnabled();
                    // The new model is built from defaults typed LOCATION, with LayoutRef.DEFAULT,
                    // the chosen PoiData, a size of 30.0f, and the flag read from SettingsHolderD2
                    // at this moment.
                    LocationStickerModel newModel = new LocationStickerModel(new BaseStickerModel(0, 0, StickerType.LOCATION, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -5, 15, null), LayoutRef.DEFAULT, poiData, false, 30.0f, null, enableConstraintLayout);
                    // The source is set before addModel, so the committed model already carries
                    // it.
                    newModel.getBaseStickerModel().setStickerSource("2");
                    panelView4.addModel(newModel, CommitMode.COMMIT);
                    return;
                }
                return;
            }
            return;
        }
    }
}

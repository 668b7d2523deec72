/*
 * Stateless mapper, shared as INSTANCE, that turns a PanelInfoModel into a CategoryEffectResult.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

public final class PanelInfoMapper<T, R> implements ResultMapper4 {
    public static final PanelInfoMapper INSTANCE = new PanelInfoMapper();
    @Override
    public final Object apply(Object panelInfo) {
        // Any input that is not a PanelInfoModel throws ClassCastException here.
        PanelInfoModel model = (PanelInfoModel) panelInfo;
        CategoryEffectModel categoryEffectModel = model.getCategoryEffectModel();
        if (categoryEffectModel != null) {
            categoryEffectModel.getEffects();
        }
        // Wraps the whole panel model, not only its category effects.
        return new CategoryEffectResult<>(model);
    }
}

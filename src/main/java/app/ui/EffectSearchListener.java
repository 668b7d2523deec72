/*
 * Handles an effect applied from a search panel for an EffectUiHost. onApply prepares the panel
 * router and applies the effect with the search-panel flag set on the model only for that call. On
 * success it records the effect and shows related effects for the keys now applied; on failure it
 * reports the failed model. The other two callbacks do nothing and return false.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.EffectSearchModel;

import java.util.List;

public final class EffectSearchListener implements EffectSearchCallback {
    public final EffectUiHost presenter;

    public EffectSearchListener(EffectUiHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean shouldSkip(EffectModel model) {
        return false;
    }

    @Override
    public final boolean onApply(EffectModel model, int index, boolean isUserAction) {
        presenter.panelRouter.prepareApply(model);
        EffectSearchModel searchModel = model.searchModel;
        // searchModel may be null, and then the effect is applied without the flag.
        if (searchModel != null) {
            searchModel.setAppliedFromSearchPanel(true);
        }
        boolean result = presenter.eventHandler.applyEffect(model, 1, false);
        // The field is read again rather than reusing searchModel, so the flag is cleared on
        // whatever the field holds after applyEffect.
        EffectSearchModel searchModel2 = model.searchModel;
        if (searchModel2 != null) {
            searchModel2.setAppliedFromSearchPanel(false);
        }
        if (result) {
            presenter.panelRouter.setSourceTag("trending02");
            presenter.panelRouter.recordApplied(model);
            // The keys of the effects applied right now set which related effects are shown.
            List<String> keys = presenter.getEditActions().getCurrentAppliedEffectKeys.invoke();
            presenter.panelRouter.showRelatedEffects(keys);
        } else {
            presenter.panelRouter.onApplyFailed(model);
        }
        return result;
    }

    @Override
    public final boolean onApplyExtended(EffectModel model, int index, String tag1, boolean flag1, String tag2, String tag3) {
        return false;
    }
}

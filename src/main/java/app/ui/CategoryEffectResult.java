/*
 * Result wrapper that hands an effect payload to EffectResultBase, taking either a
 * CategoryEffectModel or any object.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;

public final class CategoryEffectResult<Data> extends EffectResultBase<Data> {
  public CategoryEffectResult(int offset, int size, CategoryEffectModel data) {
        super(data);
    }

    public CategoryEffectResult(Object data) {
        super(data);
    }
}

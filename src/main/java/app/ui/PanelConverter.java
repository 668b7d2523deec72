/*
 * Declares conversion of a panel info model into AssetsLibData. The method does not use the type
 * parameter.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

public abstract class PanelConverter<T> extends EffectConverterBase<T> {
   public abstract AssetsLibData convert(PanelInfoModel model);
}

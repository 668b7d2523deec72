/*
 * Bound six-argument function reference that unpacks a style model, two indices, an effect, a
 * selection flag and a panel view, then calls applyStyle on the TextStickerPanel given to the
 * constructor and returns Unit. Argument order is fixed by the casts in invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

public final class ApplyStyleForwarder extends FunctionReferenceBase implements SixArgCallback {
    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5, Object o6) {
        TextStyleModel textStyle = (TextStyleModel) o;
        // Both indices are narrowed from any boxed Number with intValue.
        int tabIndex = ((Number) o2).intValue();
        int textStyleIndex = ((Number) o3).intValue();
        Effect textStyleEffect = (Effect) o4;
        // Unboxing a null flag here throws NullPointerException before applyStyle runs.
        boolean selected = ((Boolean) o5).booleanValue();
        TextStickerPanelView textStickerPanelProxy = (TextStickerPanelView) o6;
        ((TextStickerPanel) this.receiver).applyStyle(textStyle, tabIndex, textStyleIndex, textStyleEffect, selected, textStickerPanelProxy);
        return Unit.INSTANCE;
    }

    public ApplyStyleForwarder(TextStickerPanel impl) {
        // Arity 6 matches SixArgCallback, and the panel becomes the receiver cast in invoke.
        super(6, impl, TextStickerPanel.class, "applyStyle", "applyStyle(Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/TextStyleModel;IILcom/ss/android/ugc/effectmanager/effect/model/Effect;ZLcom/ss/android/ugc/gamora/editor/sticker/text/pro/TextFontCategoryPagerApi;)V", 0);
    }
}

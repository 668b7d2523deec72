/*
 * Feeds a card's string data into a Lynx template context and attaches a view client that wraps
 * the card view's layout listener.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.Map;

public final class KitDataParamHandler extends KitAbsNode {
    public final Map<String, String> data;
    public final DynamicCardView cardView;

    public KitDataParamHandler(Map<String, String> data, DynamicCardView cardView) {
        this.data = data;
        this.cardView = cardView;
    }

    /**
     * Any params holder that is not a LynxTemplateContext is ignored, so neither the template data
     * nor the layout client gets set.
     */
    @Override
    public final void applyParams(HybridParamsHolder hybridParams) {
        if (!(hybridParams instanceof LynxTemplateContext)) return;
        LynxTemplateContext context = (LynxTemplateContext) hybridParams;
        context.templateData = TemplateData.fromMap((Map) data);
        context.addViewClient(new KitDataWrapper(cardView.layoutListener));
    }
}

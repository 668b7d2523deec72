/*
 * Builds at most one rich-text item from the Goda card data in config: GsonHolder7.fromMap
 * converts the card's field map into SeaPdpRichTextContainerData, which is added to the list.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.richtextcontainer.model.SeaPdpRichTextContainerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RichTextModule extends BaseModule {
    @Override
    public final List createItems(Object pdpViewModel, Object params) {
        GodaCardData godaCardData;
        Map<String, Object> map;
        Object result;
        ArrayList arrayList = new ArrayList();
        GodaNode godaNode = this.config;
        // A null config, cardData or fields map yields an empty list.
        if (!(godaNode == null || (godaCardData = godaNode.cardData) == null || (map = godaCardData.fields) == null)) {
            // Any Throwable from the conversion is caught and wrapped in a ResultFailure. The list
            // then stays empty and the boxed result is discarded, so the caller sees no failure.
            try {
                Gson gson = GsonHolder7.gson;
                result = arrayList.add((SeaPdpRichTextContainerData) GsonHolder7.fromMap(SeaPdpRichTextContainerData.class, map));
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            Result2.box_impl(result);
        }
        return arrayList;
    }
}

/*
 * Bridge parameters for deleteLynxCard: a required numeric card type and an optional diff type
 * string that overrides the card type lookup.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface DeleteLynxCardParams extends XBaseParamModel {

    /**
     *  lynx_card_dislike: 15
     */
    @XParamField(keyPath = "cardType", isGetter = true, required = true)
    Number getCardType();

    @XParamField(keyPath = "diffType", isGetter = true, required = false)
    String getDiffType();
}

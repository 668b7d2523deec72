/*
 * Function0 that builds the anchor template parameter map from the owning strategy's anchorStruct,
 * adds the post's aweme_type as a string, and returns the map.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnchorParamsMapProvider extends LambdaBase implements Function0<Object> {
    public final TemplateAnchorStrategy2 owner;

    public AnchorParamsMapProvider(TemplateAnchorStrategy2 templateAnchorStrategy) {
        super(0);
        this.owner = templateAnchorStrategy;
    }

    @Override
    public final Object invoke() {
        Map<String, String> hashMap = AnchorTemplateHelper.buildTemplateMap(owner.anchorStruct);
        // Assumes pageContext has an aweme; a null one throws here.
        hashMap.put("aweme_type", String.valueOf(owner.pageContext.getAweme().getAwemeType()));
        return hashMap;
    }
}

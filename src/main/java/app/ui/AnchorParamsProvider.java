/*
 * Function0 that returns the template parameter map built from the owning strategy's anchorStruct
 * with nothing added, unlike the variant that also sets aweme_type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnchorParamsProvider extends LambdaBase implements Function0<Object> {
    public final TemplateAnchorStrategy2 owner;

    public AnchorParamsProvider(TemplateAnchorStrategy2 templateAnchorStrategy) {
        super(0);
        this.owner = templateAnchorStrategy;
    }

    @Override
    public final Object invoke() {
        return AnchorTemplateHelper.buildTemplateMap(owner.anchorStruct);
    }
}

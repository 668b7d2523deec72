/*
 * Function2 bound to one TemplateFeedUIComponent that forwards an AssetItem and a position to
 * clickTemplateFavorite. The second argument may be any Number and is narrowed with intValue, so a
 * Long 7 arrives as 7.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickTemplateFavoriteFunction extends FunctionReferenceBase implements Function2 {
    public ClickTemplateFavoriteFunction(TemplateFeedUIComponent feed) {
        super(2, feed, TemplateFeedUIComponent.class, "clickTemplateFavorite", "clickTemplateFavorite(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;I)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((TemplateFeedUIComponent) this.receiver).clickTemplateFavorite((AssetItem) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

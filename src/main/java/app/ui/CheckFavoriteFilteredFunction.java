/*
 * Function1 bound to one TemplateFeedUIComponent: invoke casts its argument to AssetItem, calls
 * checkFavoriteFiltered and returns that result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CheckFavoriteFilteredFunction extends FunctionReferenceBase implements Function1 {
    public CheckFavoriteFilteredFunction(TemplateFeedUIComponent feed) {
        super(1, feed, TemplateFeedUIComponent.class, "checkFavoriteFiltered", "checkFavoriteFiltered(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;)Lcom/ss/android/ugc/effectmanager/effect/model/FilteredAsset;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-AssetItem argument fails with ClassCastException.
        return ((TemplateFeedUIComponent) this.receiver).checkFavoriteFiltered((AssetItem) p1);
    }
}

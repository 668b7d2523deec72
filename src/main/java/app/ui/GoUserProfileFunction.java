/*
 * Function1 bound to one TemplateFeedUIComponent that casts its argument to AssetItem and passes
 * it to goUserProfile.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoUserProfileFunction extends FunctionReferenceBase implements Function1 {
    public GoUserProfileFunction(TemplateFeedUIComponent feed) {
        super(1, feed, TemplateFeedUIComponent.class, "goUserProfile", "goUserProfile(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((TemplateFeedUIComponent) this.receiver).goUserProfile((AssetItem) p1);
        // Unit is returned because a Function1 must yield an Object.
        return Unit.INSTANCE;
    }
}

/*
 * Bound function reference that, when invoked, asks the captured VideoPublishContainerScene
 * whether it has an e-commerce anchor and returns the answer boxed as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShopAnchorReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.valueOf(((VideoPublishContainerScene) this.receiver).haveEComAnchor());
    }

    public ShopAnchorReference(VideoPublishContainerScene videoPublishContainerScene) {
        // Arity 0, with the scene as the bound receiver.
        super(0, videoPublishContainerScene, VideoPublishContainerScene.class, "haveEComAnchor", "haveEComAnchor()Z", 0);
    }
}

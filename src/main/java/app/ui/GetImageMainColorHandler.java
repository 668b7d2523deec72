/*
 * Handles getImageMainColor bridge calls. With a non-empty imageUrl, it starts the image load and
 * leaves completion of the block to BitmapColorCallback. Otherwise it fails at once.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetImageMainColorHandler extends GetImageMainColorMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext2 context) {
        ImageMainColorParams imageMainColorParams = (ImageMainColorParams) model;
        String imageUrl = imageMainColorParams.getImageUrl();
        // Null and "" are both rejected with code -1, but a blank URL such as " " passes and is
        // loaded.
        if (imageUrl != null && imageUrl.length() != 0) {
            String imageUrl3 = imageMainColorParams.getImageUrl();
            ImageLoader11.load(imageUrl3).fetch(new BitmapColorCallback(block, this));
            return;
        }
        BridgeCallbacks.onFailure(block, -1, "image url is empty", null, 4);
    }
}

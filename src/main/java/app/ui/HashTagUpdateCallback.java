/*
 * Forwards a hashtag update to every registered publish extension, together with the text extras
 * currently in the scene's hashtag edit text.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import java.util.List;

public final class HashTagUpdateCallback implements IAVPublishExtension.IAddHashTagCallback {
    public final VideoPublishContainerScene scene;

    public HashTagUpdateCallback(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onHashTagUpdate(String str) {
        VideoPublishContainerScene videoPublishContainerScene = this.scene;
        // Extras are read once before the loop, so every extension receives the same list.
        List<TextExtraStruct> textExtras = videoPublishContainerScene.hashTagEditText.getTextExtras(null, false);
        List extensions = videoPublishContainerScene.extensions;
        // A null extensions list means no extension is notified; each entry's extension field is
        // cast to IAVPublishExtension.
        if (extensions != null) {
            for (PlayBoundary boundary : (List<PlayBoundary>) extensions) {
                ((IAVPublishExtension) boundary.extension).onAddHashTag(str, textExtras);
            }
        }
    }
}

/*
 * Index listener whose region-selected callback tells every publish extension that the soft
 * keyboard was hidden, passing the hashtag text and its text extras; the other callbacks do
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import java.util.List;

public final class PublishKeyboardHideCallback implements IndexListener2 {
    public final VideoPublishContainerScene scene;

    public PublishKeyboardHideCallback(VideoPublishContainerScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onItemSelected(int longId) {
    }

    @Override
    public final void onItemRegionSelected(int regionId) {
        VideoPublishContainerScene scene2 = this.scene;
        // The text is read through ApiCallHooks.getHashTagText with an EncodedText argument and
        // turned into a String once, so all extensions share it.
        String hashTagText = ApiCallHooks.getHashTagText(scene2.hashTagEditText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiI=", null)).toString();
        List<TextExtraStruct> textExtras = scene2.hashTagEditText.getTextExtras(null, false);
        List extensions = scene2.extensions;
        // With a null extensions list nothing is notified, though the text and extras have already
        // been read.
        if (extensions != null) {
            for (PlayBoundary boundary : (List<PlayBoundary>) extensions) {
                ((IAVPublishExtension) boundary.extension).onSoftKeyboardHide(hashTagText, textExtras);
            }
        }
    }

    @Override
    public final void onItemUnselected(int regionId) {
    }
}

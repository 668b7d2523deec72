/*
 * Base64-decodes an Aweme's auxiliary blob content and parses it as a SocialBlob, always returning
 * a model even when decoding fails.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.socialblob.SocialInteractionBlobProto;
import com.ss.android.ugc.aweme.social.proto.SocialInteractionBlobModel;

public final class AwemeExtensions {
    public static final SocialInteractionBlobModel decodeSocialModel(Aweme aweme) {
        SocialInteractionBlobModel model = new SocialInteractionBlobModel(null);
        SocialInteractionBlobProto blob = aweme.getSocialInteractionBlob();
        if (blob != null) {
            String encoded = blob.getAuxiliaryModelContent();
            // Null or empty content skips decoding, leaving no blob set.
            if (!(encoded == null || encoded.length() == 0)) {
                try {
                    // Flag 0 is Base64.DEFAULT; bad Base64 or protobuf bytes throw and are
                    // swallowed.
                    byte[] decoded = Base64.decode(encoded, 0);
                    model.setSocialBlob(SocialBlob.ADAPTER.decode(decoded));
                } catch (Exception e) {
                }
            }
        }
        return model;
    }
}

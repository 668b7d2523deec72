/*
 * Turns a chat message into a repost card. It parses the message's ShareRepostCardTemplate, reads
 * the repost text and the reposting user's avatar urls and nickname, and returns a title UI state
 * plus either a RepostActionText or NoCardMarker.instance. The text is used only when it is
 * non-empty and RepostFeature is enabled, and that one flag also selects the attribute, a size
 * value and the padding.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.message.template.card.ShareRepostCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ShareRepostComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.repost.RepostFeature;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class RepostCardFactory {

    public static final RepostCardResult buildRepostCard(ChatMessage4 msg) {
        // The cast throws ClassCastException if the parsed template has another type. A null
        // template gives empty text, no avatar and an empty nickname.
        ShareRepostCardTemplate shareRepostCardTemplate = (ShareRepostCardTemplate) TemplateParser.parse(msg);
        UrlModel avatarUrl = null;
        ShareRepostComponent shareRepostComponent = shareRepostCardTemplate != null ? shareRepostCardTemplate.shareRepost : null;
        TextComponent textComponent = shareRepostComponent != null ? shareRepostComponent.repostText : null;
        String text = textComponent != null ? textComponent.text : null;
        if (text == null) {
            text = "";
        }
        boolean hasRepostText = false;
        // The feature is looked up only for non-empty text, so an empty repost never consults
        // RepostFeature.
        if (text.length() != 0) {
            RepostFeatureAccessor accessor = RepostFeature.ACCESSOR;
            // The feature comes from a delegate on RepostFeatureAccessor, and a null feature
            // counts as disabled.
            RepostFeature feature = RepostFeatureAccessor.featureDelegate.getValue(accessor, RepostFeatureAccessor.delegatedProperties[0]);
            if (feature != null && feature.isEnabled()) {
                hasRepostText = true;
            }
        }
        // The template is navigated again from the top, with each step tolerating null.
        ShareRepostComponent shareRepostComponent2 = shareRepostCardTemplate != null ? shareRepostCardTemplate.shareRepost : null;
        BaseUserComponent info = shareRepostComponent2 != null ? shareRepostComponent2.repostUserInfo : null;
        ImageComponent imageComponent = info != null ? info.avatar : null;
        List<String> urls = imageComponent != null ? imageComponent.urls : null;
        // Without avatar urls, avatarUrl stays null.
        if (urls != null) {
            avatarUrl = UrlModelFactory.fromUrlList(urls);
        }
        TextComponent nicknameComponent = info != null ? info.nickname : null;
        // A missing nickname component and a null text both give an empty nickname.
        String nickname = (nicknameComponent == null || nicknameComponent.text == null) ? "" : nicknameComponent.text;
        int i = hasRepostText ? R.attr.a0u : R.attr.a0r;
        // Trace: text "hi" with the feature enabled gives a0u, 71 and 8 dp of padding, while empty
        // text or a disabled feature gives a0r, 101 and 0.
        int i2 = hasRepostText ? 71 : 101;
        // The dp value is boxed, converted to pixels and then to an int for the padding.
        int padding = DimensionUtils2.toInt(DpConverter2.dpToPx(hasRepostText ? Integer.valueOf(8) : Integer.valueOf(0)));
        ShareRepostTitleUIState shareRepostTitleUIState = new ShareRepostTitleUIState(avatarUrl, nickname, i, i2, padding);
        // The repost text reaches the result only when hasRepostText is true; otherwise the card
        // part is NoCardMarker.instance.
        return new RepostCardResult(shareRepostTitleUIState, hasRepostText ? new RepostActionText(text) : NoCardMarker.instance);
    }
}

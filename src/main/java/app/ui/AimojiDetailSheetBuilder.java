/*
 * Turns a received sticker message template into the source object for the aimoji detail sheet. It
 * asks the IM sticker message service for the template's sticker id and extra data. It reads the
 * image, variant, scene and mix studio fields from the template, and the creator id and prompt
 * from the query extras. Everything, plus the caller's reason, is passed to
 * AimojiDetailSheetSource.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource;

import java.util.List;

public final class AimojiDetailSheetBuilder {
    public static AimojiDetailSheetSource buildAimojiDetailSheetSource(StickerTemplate imMessage, String reason) {
        SATypingRecommendationExtraData simBusiness = IMStickerApi.INSTANCE.getStickerService().getImStickerMessageService().getExtraData(imMessage);
        Long stickerId = IMStickerApi.INSTANCE.getStickerService().getImStickerMessageService().getTemplateStickerId(imMessage);
        // A null sticker id from the service becomes 0.
        long id = 0L;
        if (stickerId != null) {
            id = stickerId.longValue();
        }
        int variant = imMessage.stickerVariant;
        boolean isStaticV2 = variant == 2;
        ImageComponent img = imMessage.imageComponent;
        // imageComponent and baseRequestComponent.queryData.extras are dereferenced without
        // checks, so the template must carry them.
        List<String> urls = img.urls;
        String identifier = img.id;
        String uid = imMessage.baseRequestComponent.queryData.extras.get("a:sticker_creator_user_id");
        long authorId = 0L;
        if (uid != null) {
            // The creator id arrives as text; a missing or unparseable value such as "abc" leaves
            // authorId at 0.
            Long authorLong = NumberParsingJvm.parseLongOrNull(uid);
            if (authorLong != null) {
                authorId = authorLong;
            }
        }
        String promptId = imMessage.baseRequestComponent.queryData.extras.get("a:avatar_expression");
        Long mixStickerId = null;
        Long materialId = null;
        String descr = null;
        // Extra data, when present, supplies all three fields. Otherwise only materialId comes
        // from the mix studio component, and mixStickerId and descr stay null.
        if (simBusiness != null) {
            mixStickerId = simBusiness.mixStickerId;
            materialId = simBusiness.materialStickerId;
            descr = simBusiness.description;
        } else {
            MixStudioComponent mixStudio = imMessage.mixStudioInfoComponent;
            if (mixStudio != null) {
                materialId = mixStudio.materialStickerId;
            }
        }
        int type = imMessage.stickerCreateScene;
        MixStudioComponent mixStudioInfo = imMessage.mixStudioInfoComponent;
        AvatarDuoInfoComponent avatarDuoInfo = imMessage.avatarDuoInfoComponent;
        return new AimojiDetailSheetSource(id, urls, identifier, authorId, isStaticV2, type, promptId, mixStickerId, materialId, descr,
                mixStudioInfo, avatarDuoInfo, reason);
    }
}

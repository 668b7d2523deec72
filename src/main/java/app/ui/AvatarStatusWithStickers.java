/*
 * An avatar status that also carries a sticker list, sticker set metadata and task details, each
 * read through its own getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.model.IMSATaskDetail;
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus;

import java.util.List;

public interface AvatarStatusWithStickers extends IMSocialAvatarStatus {
    IMStickerSetMetaData getStickerSetMetadata();

    List<StickerItem> getStickers();

    IMSATaskDetail getTaskDetails();
}

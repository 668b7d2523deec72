/*
 * Declares what a component must offer to manage info stickers. It covers adding, replacing and
 * clearing stickers by string id, with a file path, width, height, a video flag and a string map
 * of extra data. It also covers toggling visibility, applying and updating effects, reading
 * stickers and NLETrack lists, removing slots and syncing a publish edit model with an NLEModel.
 * Other members lock editing and look up the sticker item for a slot at an int time. It extends
 * ComponentMarker and holds no implementation.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

public interface InfoStickerEditor extends ComponentMarker {
    void addInfoSticker(InfoStickerModel model);

    void applyEffect(Effect effect, String extra);

    void applyPublishEdit(VideoPublishEditModel editModel);

    void addSticker(String id, String path, int width, int height, boolean isVideo, Map<String, String> extraData);

    void replaceSticker(String id, String path, int width, int height, boolean isVideo, Map<String, String> extraData);

    void setStickerVisible(String id, boolean visible);

    void clearStickers();

    InfoStickerModel findInfoSticker(String id);

    List<InfoStickerModel> getInfoStickers();

    List<NLETrack> getTracks();

    void refreshStickers();

    void removeSlot(NLETrackSlot slot);

    void syncEditModel(VideoPublishEditModel editModel, NLEModel nleModel);

    StickerEventListener getEditorProvider();

    void updateEffect(Effect effect, String extra);

    void setLocked(boolean locked);

    StickerItemModel getStickerItem(NLETrackSlot slot, int timeMs);
}

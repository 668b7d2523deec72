/*
 * Reducer for VideoTemplateSlotStates that builds a TemplateSlotInfo from the model's slot count,
 * the captured slot index and the two media lists. It returns a copy whose first field holds that
 * info in a one-shot BooleanHolderAlt, passing null for the other arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CameraSlotModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CutSameSlotUpdater extends Lambda implements Function1 {
    public final CameraSlotModel $model;
    /**
     * Both lists are held by reference and handed to TemplateSlotInfo when invoke runs.
     */
    public final ArrayList<CutSameVideoImageExtraData> $mediaList;
    public final int $slotIndex;
    public final ArrayList<TikTokMediaModel> $tikTokMediaList;

    public CutSameSlotUpdater(CameraSlotModel cameraSlotModel, int i, ArrayList<CutSameVideoImageExtraData> arrayList, ArrayList<TikTokMediaModel> arrayList2) {
        super(1);
        this.$model = cameraSlotModel;
        this.$slotIndex = i;
        this.$mediaList = arrayList;
        this.$tikTokMediaList = arrayList2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The slot count is read from the model at invoke time, not at construction. Because of
        // the holder, the first take returns the info and later takes return null, so observing
        // the same state again does not replay it.
        return VideoTemplateSlotStates.copy$default((VideoTemplateSlotStates) obj, new BooleanHolderAlt<>(new TemplateSlotInfo(this.$model.getTemplateSlots().size(), this.$slotIndex, this.$mediaList, this.$tikTokMediaList)), null, null, null, null, null, null, 254);
    }
}

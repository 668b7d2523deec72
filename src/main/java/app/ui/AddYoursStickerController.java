/*
 * Declares what a sticker controller exposes: an animation state, observable live data, selection
 * by id, a per-scene flag, and applying a sticker model.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

public interface AddYoursStickerController {

    AddYoursAnimationController getState();

    MutableLiveData getLiveData();

    void setSelectedId(Long selectedId);

    void setFlag(String scene, boolean addYoursActive);

    void applySticker(AddYoursStickerModel content);

}

/*
 * Defines what a sticker panel can ask its host: whether it is editable or enabled, its position
 * and screen location, selection and time-editing state, and the info sticker model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

import kotlin.Pair;

public interface StickerPanelCallbacks {
    boolean isEditable();

    boolean isEnabled();

    Pair<Integer, Integer> getPosition();

    boolean hasSelection();

    boolean isTimeEditing();

    int[] getLocationOnScreen(View view);

    InfoStickerModel getInfoStickerModel();
}

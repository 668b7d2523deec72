/*
 * UI contract for the caption editor. LiveData holders let observers follow the text, duration,
 * progress, selected index, style and stickers, and command methods change visibility, alignment,
 * rotation, colour, style, stickers and text.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import java.util.ArrayList;

import kotlin.Pair;

public interface CaptionView extends ComponentMarker {
    /**
     * The pair joins a caption string with an integer, and observers get the latest pair.
     */
    MutableLiveData<Pair<String, Integer>> getTextPair();

    void hide();

    /**
     * BackKeyListener5 returns false for the back key while this is true, so the key is not
     * consumed during text editing.
     */
    boolean isEditing();

    void setAlign(int align);

    void setRotation(int rotation);

    void setStickers(ArrayList<TextStickerData> stickers);

    void setStyle(CaptionFont captionFont);

    void setTextColor(int color);

    void show();

    void updateText(String str, int i);

    MutableLiveData<Integer> getDuration();

    MutableLiveData<Integer> getProgress();

    LiveEvent<ArrayList<TextStickerData>> getStickerEvent();

    MutableLiveData<Integer> getSelectedIndex();

    MutableLiveData<CaptionFont> getStyleData();
}

/*
 * Contract, extending ComponentMarker, for opening a text-sticker editor and reporting when that
 * edit is cancelled.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LiveEventPanel extends ComponentMarker {
    /**
     * The last two arguments are callbacks for the hide and show events.
     */
    void showStickerEdit(boolean ttsEnabled, boolean allowBackEdit, TextStickerModel model, String voiceType, boolean clearText, Function0<? extends AppTextView> didHide, Function0<Unit> didShow);

    void onEditCancelled();
}

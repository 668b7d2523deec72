/*
 * A TypefaceProvider2 that does no work: its lifecycle, refresh and download methods have empty
 * bodies, createTextHandler and loadTypeface return null, and the three typeface getters return
 * Typeface.DEFAULT whatever name or model they get.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyTypefaceProvider implements TypefaceProvider2 {
    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final BaseTextHandler createTextHandler(ViewGroup viewGroup, TextStickerEditPresenter2 textStickerEditPresenter2, EditTextStickerConfig editTextStickerConfig) {
        return null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void downloadFont(String str, String str2, FontCallback fontCallback, Function0<Unit> function0) {
    }

    @Override
    public final Typeface loadTypeface(String str) {
        // Unlike the getters below, this returns null, so callers of loadTypeface must handle a
        // missing typeface.
        return null;
    }

    @Override
    public final Typeface getTypeface(String str) {
        return Typeface.DEFAULT;
    }

    @Override
    public final Typeface getTypefaceForModel(TextFontModel textFontModel) {
        return Typeface.DEFAULT;
    }

    @Override
    public final Typeface getTypefaceByFontName(String str) {
        return Typeface.DEFAULT;
    }
}

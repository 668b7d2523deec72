/*
 * Sets a typeface on both the title and subtitle views of a StickerTextTitleView, then resumes a
 * waiting continuation with Unit so a suspended caller can go on. The typeface is looked up by the
 * stored font name. When the lookup returns null, a fallback from TypefaceFactory2.create with
 * fixed arguments is used instead.
 */
package app.ui;

import android.graphics.Typeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies a font to the title view and resumes the waiting continuation.
 */
public final class ApplyFontAction extends LambdaBase implements Function0 {
    public final TextFontPanelDelegate fontHost;
    public final String fontName;
    public final StickerTextTitleView titleLayout;
    public final CancellableContinuation3<Unit> continuation;

    public ApplyFontAction(
            TextFontPanelDelegate fontHost,
            String fontName,
            StickerTextTitleView titleLayout,
            PendingContinuation continuation) {
        // Arity 0 matches the Function0 interface this action implements.
        super(0);
        this.fontHost = fontHost;
        this.fontName = fontName;
        this.titleLayout = titleLayout;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        String name = this.fontName;
        Typeface typeface = TextFontStyleManager.getTypefaceByName(name);
        if (typeface == null) {
            typeface = TypefaceFactory2.create(0.0f, 700, 0.0f, 0.0f, null, 0.0f, 0, null, 253);
        }

        StickerTextTitleView titleLayout = this.titleLayout;
        titleLayout.titleView.setTypeface(typeface);
        titleLayout.subtitleView.setTypeface(typeface);
        ContinuationHandle<Unit> resumable = this.continuation;
        Unit unit = Unit.INSTANCE;
        // Resumes only after both views carry the new typeface, so code waiting on the
        // continuation sees the font already applied.
        resumable.resumeWith(Result2.constructor_impl(unit));
        return unit;
    }
}

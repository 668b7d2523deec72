/*
 * State reducer that copies the font style state with new OneShot wrappers around the font's cache
 * key and its localPath value.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

import kotlin.jvm.functions.Function1;

public final class FontStyleApplyLambdaAlt extends LambdaBase implements Function1 {

    public final BoardTextFontStyleData data;

    @Override
    public final Object invoke(Object obj) {
        BoardTextSelectFontStyleState prevState = (BoardTextSelectFontStyleState)obj;
        String cacheKey = FontCacheKeyMapper.toCacheKey(this.data);
        String localPath = this.data.localPath;
        // Unlike FontStyleApplyLambda, null is passed in the fourth position instead of a OneShot
        // of TRUE.
        return BoardTextSelectFontStyleState.copy(prevState,
            new OneShot(cacheKey),
            null,
            new OneShot(localPath),
            null,
            22);
    }

    public FontStyleApplyLambdaAlt(BoardTextFontStyleData data) {
        super(1);
        this.data = data;
    }
}

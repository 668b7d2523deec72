/*
 * State reducer that copies the font style state with fresh OneShot values for the font's cache
 * key and local path, plus a OneShot of TRUE in the fourth position.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

import kotlin.jvm.functions.Function1;

public final class FontStyleApplyLambda extends LambdaBase implements Function1 {

    public final BoardTextFontStyleData data;

    @Override
    public final Object invoke(Object obj) {
        BoardTextSelectFontStyleState prevState = (BoardTextSelectFontStyleState)obj;
        // The key is derived from the whole data object by FontCacheKeyMapper, while the path is
        // read straight from its localPath field.
        String cacheKey = FontCacheKeyMapper.toCacheKey(this.data);
        String localPath = this.data.localPath;
        return BoardTextSelectFontStyleState.copy(prevState,
            new OneShot(cacheKey),
            null,
            new OneShot(localPath),
            new OneShot(Boolean.TRUE),
            6);
    }

    public FontStyleApplyLambda(BoardTextFontStyleData data) {
        super(1);
        this.data = data;
    }
}

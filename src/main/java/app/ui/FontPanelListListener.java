/*
 * Resolves an emitter from a font channel fetch. On success every effect is parsed into
 * FontManager before the panel list is read and emitted. On failure the fetch's exception is
 * passed to onError.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class FontPanelListListener implements IFetchEffectChannelListener {
    public final ResolveEmitter<List<BoardTextFontStyleData>> observer;

    public FontPanelListListener(DownloadEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        List<Effect> effects = response.getAllCategoryEffects();

        // Parsing before reading keeps the emitted list in step with this response.
        for (Effect effect : effects) {
            FontManager.parseFontEffect(effect);
        }

        List<BoardTextFontStyleData> fontList = FontManager.getFontPanelList();
        observer.onSuccess(fontList);
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        observer.onError(exceptionResult.getException());
    }
}

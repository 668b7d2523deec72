/*
 * Handles the result of a font channel fetch. Every effect in all categories is parsed into the
 * shared FontManager state, and then the callback receives the resulting panel list. If any known
 * font style has an identifier with no entry in the downloaded map, the font panel is requested
 * once more with the flag set to true. That second request uses FontChannelPreloadListener, which
 * only parses. Failures are ignored.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Single-purpose listener for font channel loading
public final class FontChannelLoadListener implements IFetchEffectChannelListener {
    public final Function1<List<BoardTextFontStyleData>, Unit> callback;

    public FontChannelLoadListener(Function1<? super List<BoardTextFontStyleData>, Unit> callback) {
        // Unchecked cast narrows the wildcard type so invoke can be called with the panel list.
        this.callback = (Function1<List<BoardTextFontStyleData>, Unit>) callback;
    }

    @Override
    public void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        List<Effect> effects = response.getAllCategoryEffects();

        // Parsing comes first so that getFontPanelList below reflects this response.
        for (Effect effect : effects) {
            FontManager.parseFontEffect(effect);
        }

        // Notify callback with font list
        if (callback != null) {
            callback.invoke(FontManager.getFontPanelList());
        }

        // Fetch the font panel again once if any font has no downloaded entry
        for (BoardTextFontStyleData fontStyle : FontManager.fontStyles.values()) {
            String fontId = fontStyle.getFontIdentifier();
            // Styles without an identifier never trigger the second request.
            if (fontId != null && FontManager.downloadedFonts.get(fontId) == null) {
                IHostMultiCanvas multiCanvas = ServiceLocator26.getService(IHostMultiCanvas.class);
                CanvasController canvasController = multiCanvas.getCanvasController();
                // With no controller there is no second request, but the loop still stops.
                if (canvasController != null) {
                    canvasController.addPanelListener("pcs_font_panel", true, new FontChannelPreloadListener());
                }
                // Stops after the first font with no downloaded entry, so at most one extra
                // request is made per response.
                break;
            }
        }
    }

    /**
     * Failure is swallowed; the callback is not invoked at all.
     */
    @Override
    public void onFail(ExceptionResult exceptionResult) {
    }
}

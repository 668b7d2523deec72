/*
 * Handles a fetched effect by parsing its extra JSON into font style data. Data with a file name
 * is merged with the effect, has its typeface loaded and is reported to the global
 * FontDownloadListener. onSuccess then always passes a one-element list to
 * manager.onFontListLoaded and calls callback.onSuccess, even when parsing threw. onFail only
 * forwards to callback.onFail.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

public final class FontParseListener implements IFetchEffectListener {
    public final TextFontStyleManager manager;
    public final ResultCallback18 callback;
    public final FontCallback fontCallback;

    public FontParseListener(TextFontStyleManager manager, ResultCallback18 callback, FontCallback fontCallback) {
        this.manager = manager;
        this.callback = callback;
        this.fontCallback = fontCallback;
    }

    @Override
    public void onStart(Effect effect) {
    }

    @Override
    public void onSuccess(Object obj) {
        Effect effect = (Effect) obj;
        ArrayList<TextFontStyleData> fontsList = new ArrayList<>();
        TextFontStyleManager manager = this.manager;
        FontCallback fontCallback = this.fontCallback;
        TextFontStyleData data = null;
        try {
            TextFontStyleData parsed = (TextFontStyleData) AppServices.getGson().LJI(effect.getExtra(), TextFontStyleData.class);
            // Data without a file name still goes into the list, but it is not merged, loaded or
            // announced.
            if (!TextUtils.isEmpty(parsed.fileName)) {
                parsed.fontCallback = fontCallback;
                TextFontStyleData merged = manager.mergeEffect(parsed, effect);
                manager.loadTypefaceFromEffect(merged);
                FontDownloadListener fontDownloadListener = EffectPlatformHolder.fontDownloadListener;
                if (fontDownloadListener != null) {
                    fontDownloadListener.onFontResult(merged, true, null);
                }
            }
            // The list receives the parsed object, not the one returned by mergeEffect.
            data = parsed;
        } catch (Exception e) {
            // On any parse error data is still null at this point, so the list below holds a
            // single null.
            ToolsLog.logException(TextStickerType.TEXT_FONT, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("parseTextFontStyleData err: ").append(e.getMessage())), e);
        }
        fontsList.add(data);
        // The first argument is the inverse of the metrics gate: true when the gate is off.
        this.manager.onFontListLoaded(!MetricsFeatureGate.isEnabled(), fontsList);
        callback.onSuccess();
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        // The failed effect and the error detail are not passed on.
        callback.onFail();
    }
}

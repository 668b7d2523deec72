/*
 * Bridges effect-fetch callbacks to three behaviors chosen by `type`: 0 for a live text font, 1 to
 * report an effect's first tag, and 2 for an edit-sticker font. `owner` and `callback` are cast
 * differently per mode. In modes 0 and 2 `owner` is a font manager and `callback` a font callback;
 * in mode 1 `callback` holds the Effect and `owner` the result receiver. Font failures set the
 * font's state to 2, notify the callback and log. Font successes let the owner parse the effect
 * and report either the style or a failure. `onStart` does nothing in every mode.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.font.TextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class FontDownloadListener2 implements IFetchEffectListener {
    // Selects which owner-specific download handler runs.
    public final int type;
    public Object owner;
    /**
     * May be null in the font modes; every handler checks before calling it.
     */
    public Object callback;

    public FontDownloadListener2(Object owner, Object callback, int type) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Parses the effect's extra JSON to get the font file name and sets status 2 on that entry in
     * the owner's font map. A parse error is reported, but the callback notification and log below
     * still run.
     */
    public static final void onFailLiveFont(FontDownloadListener2 self, Effect effect, ExceptionResult e) {
        try {
            TextFontStyleData fontConfig = (TextFontStyleData) TextFontJsonParser.INSTANCE.fromJson(effect.getExtra(), TextFontStyleData.class);
            String fileName = fontConfig.fileName;
            // Only an existing entry is updated; file names missing from the map are ignored.
            if (((TextStyleManager) self.owner).fontMap.get(fileName) != null) {
                ((TextStyleManager) self.owner).fontMap.get(fileName).status = 2;
            }
            e.getException();
        } catch (Exception e2) {
            ViewUtils.reportException(e2);
        }
        if (self.callback != null) {
            ((FontDownloadCallback3) self.callback).onFailure();
        }
        // Logged on every failure, whether or not parsing succeeded.
        ToolsLog.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("textFontDownload err: ").append(e.getMsg())));
    }

    public static final void onFailNoop(FontDownloadListener2 self, Effect effect, ExceptionResult e) {
    }

    /**
     * Same flow as the live-font failure, but it sets `loadState` in the sticker manager. It also
     * forwards the parsed config, a false flag and the exception to the global font listener when
     * one is set. Only RuntimeException is caught here.
     */
    public static final void onFailEditStickerFont(FontDownloadListener2 self, Effect effect, ExceptionResult e) {
        try {
            com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData fontConfig = GsonProtectorUtils.fromJson(AppServices.getContext(), effect.getExtra(), com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData.class);
            String fileName = fontConfig.fileName;
            if (((TextFontStyleManager) self.owner).fontStates.get(fileName) != null) {
                ((TextFontStyleManager) self.owner).fontStates.get(fileName).loadState = 2;
            }
            Exception exception = e.getException();
            FontResultListener fontListener = GlobalHolder.fontListener;
            if (fontListener != null) {
                fontListener.onFontResult(fontConfig, false, exception);
            }
        } catch (RuntimeException e2) {
            ViewUtils.reportException(e2);
        }
        if (self.callback != null) {
            ((StickerFontCallback) self.callback).onFailure();
        }
        // Logged under the sticker log tag regardless of the parse outcome.
        ToolsLog.errorWithTag(TextStickerType.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("textFontDownload err: ").append(e.getMsg())));
    }

    public static final void onStartLiveFont(FontDownloadListener2 self, Effect effect) {
    }

    public static final void onStartNoop(FontDownloadListener2 self, Effect effect) {
    }

    public static final void onStartEditStickerFont(FontDownloadListener2 self, Effect effect) {
    }

    /**
     * The owner's parse result decides the outcome: null leads to `onFailure`, anything else to
     * `onLoaded` with a true flag.
     */
    public static final void onSuccessLiveFont(FontDownloadListener2 self, Object model) {
        Effect effect = (Effect) model;
        TextFontStyleData fontStyle = ((TextStyleManager) self.owner).parseFontStyle(effect);
        if (self.callback != null) {
            if (fontStyle == null) {
                ((FontDownloadCallback3) self.callback).onFailure();
            } else {
                ((FontDownloadCallback3) self.callback).onLoaded(fontStyle, true);
            }
        }
    }

    /**
     * Ignores `model` and reads the Effect kept in `callback`. The owner is called only when the
     * unzip path exists and the element fetched at index 0 of the tag list is non-null.
     */
    public static final void onSuccessFirstTag(FontDownloadListener2 self, Object model) {
        if (FileUtils4.exists(((Effect) self.callback).getUnzipPath())) {
            List<String> tags = ((Effect) self.callback).getTags();
            String categoryKey;
            // The owner null check comes after the tag lookup, so the tag is read even when there
            // is no receiver.
            if (tags != null && (categoryKey = (String) ListUtils17.getAt(0, tags)) != null && ((ResultCallback20) self.owner) != null) {
                ((ResultCallback20) self.owner).onSuccess(categoryKey);
            }
        }
    }

    public static final void onSuccessEditStickerFont(FontDownloadListener2 self, Object model) {
        Effect effect = (Effect) model;
        // A null result from the sticker manager is treated as a failed download.
        com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData fontStyle = ((TextFontStyleManager) self.owner).parseAndRegisterEffect(effect);
        if (self.callback != null) {
            if (fontStyle == null) {
                ((StickerFontCallback) self.callback).onFailure();
            } else {
                ((StickerFontCallback) self.callback).onLoaded(fontStyle, true);
            }
        }
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult e) {
        // An unknown `type` ignores the event.
        switch (type) {
            case 0:
                onFailLiveFont(this, effect, e);
                return;
            case 1:
                onFailNoop(this, effect, e);
                return;
            case 2:
                onFailEditStickerFont(this, effect, e);
                return;
        }
    }

    @Override
    public final void onStart(Effect effect) {
        switch (type) {
            case 0:
                onStartLiveFont(this, effect);
                return;
            case 1:
                onStartNoop(this, effect);
                return;
            case 2:
                onStartEditStickerFont(this, effect);
                return;
        }
    }

    @Override
    public final void onSuccess(Object model) {
        switch (type) {
            case 0:
                onSuccessLiveFont(this, model);
                return;
            case 1:
                onSuccessFirstTag(this, model);
                return;
            case 2:
                onSuccessEditStickerFont(this, model);
                return;
        }
    }
}

/*
 * Handles the reply to a fetch of effects by id for a font template, taking the first returned
 * effect. If the downloader already has that effect, prepareFontEffect runs at once and the
 * tracker gets a success flagged true. Otherwise a download starts with an EffectFetchListener5
 * that carries the same key, session, callback, tracker and start time. A failed fetch reports a
 * failure with an empty effect id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectListFetchListener2 implements IFetchEffectListByIdsListener {

    public final EffectPlatform2 downloader;
    public final TextFontListAbility manager;
    public final Effect targetEffect;
    public final String fontKey;
    public final String sessionId;
    public final Function1<TemplateFontResult, Unit> callback;
    public final TextEditorCallbacks tracker;
    /**
     * Start of the whole operation. It is passed on unchanged, so a download's reported time
     * covers both the fetch and the download.
     */
    public final long startTime;

    public EffectListFetchListener2(EffectPlatform2 downloader,
                             TextFontListAbility manager,
                             Effect targetEffect,
                             String fontKey,
                             String sessionId,
                             Function1<? super TemplateFontResult, Unit> callback,
                             TextEditorCallbacks tracker,
                             long startTime) {
        this.downloader = downloader;
        this.manager = manager;
        this.targetEffect = targetEffect;
        this.fontKey = fontKey;
        this.sessionId = sessionId;
        this.callback = (Function1<TemplateFontResult, Unit>) callback;
        this.tracker = tracker;
        this.startTime = startTime;
    }

    /**
     * A null response, null data or no first element returns silently, and neither callback nor
     * tracker is called.
     */
    @Override
    public final void onSuccess(Object effectType) {
        EffectListResponse effectListResponse = (EffectListResponse) effectType;
        if (effectListResponse != null) {
            List<Effect> data = effectListResponse.getData();
            if (data != null) {
                Effect effect = (Effect) ListUtils17.getOrNull(0, data);
                if (effect != null) {
                    EffectPlatform2 effectPlatform2 = this.downloader;
                    TextFontListAbility fontEffectItem = this.manager;
                    Effect effect2 = this.targetEffect;
                    String str = this.fontKey;
                    String str2 = this.sessionId;
                    Function1<TemplateFontResult, Unit> function1 = this.callback;
                    TextEditorCallbacks textEditorCallbacks = this.tracker;
                    long j = this.startTime;
                    boolean z = true;
                    // z simply mirrors isDownloaded(effect); false sends the effect to download
                    // first.
                    if (!effectPlatform2.isDownloaded(effect)) {
                        z = false;
                    }
                    if (!z) {
                        // The roles shift here: this listener's targetEffect becomes the new
                        // listener's source effect, and the fetched effect becomes its target.
                        effectPlatform2.downloadEffect(effect, new EffectFetchListener5(fontEffectItem, effect2, effect, str, str2, function1, textEditorCallbacks, j));
                    } else {
                        String unzipPath = effect.getUnzipPath();
                        fontEffectItem.getClass();
                        // The effect is already downloaded, so it is prepared now and reported
                        // with the fourth flag true, timed from startTime.
                        TextFontListAbility.prepareFontEffect(effect2, effect, unzipPath, str, str2, function1, "");
                        TextEditorCallbacks textEditorCallbacks2 = this.tracker;
                        if (textEditorCallbacks2 == null) {
                            return;
                        }
                        textEditorCallbacks2.onTemplateLoaded(true, System.currentTimeMillis() - this.startTime, effect.getEffectId(), true, this.fontKey);
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        TextEditorCallbacks textEditorCallbacks = this.tracker;
        if (textEditorCallbacks == null) {
            return;
        }
        textEditorCallbacks.onTemplateLoaded(false, System.currentTimeMillis() - this.startTime, "", false, this.fontKey);
    }
}

/*
 * Download listener for one font effect. On success it passes the source effect, the downloaded
 * effect and that effect's unzip path to TextFontListAbility.prepareFontEffect, then reports a
 * timed success to the optional tracker. On failure it reports only a timed failure.
 * EffectListFetchListener2 creates it when the fetched effect is not yet downloaded.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectFetchListener5 implements IFetchEffectListener {

    public final TextFontListAbility manager;
    public final Effect sourceEffect;
    public final Effect targetEffect;
    public final String fontKey;
    public final String sessionId;
    public final Function1<TemplateFontResult, Unit> callback;
    public final TextEditorCallbacks tracker;
    /**
     * Start timestamp in milliseconds, subtracted from System.currentTimeMillis to report the
     * elapsed load time.
     */
    public final long startTime;

    public EffectFetchListener5(TextFontListAbility manager,
                         Effect sourceEffect,
                         Effect targetEffect,
                         String fontKey,
                         String sessionId,
                         Function1<? super TemplateFontResult, Unit> callback,
                         TextEditorCallbacks tracker,
                         long startTime) {
        this.manager = manager;
        this.sourceEffect = sourceEffect;
        this.targetEffect = targetEffect;
        this.fontKey = fontKey;
        this.sessionId = sessionId;
        this.callback = (Function1<TemplateFontResult, Unit>) callback;
        this.tracker = tracker;
        this.startTime = startTime;
    }

    @Override
    public final void onStart(Effect effect) {
    }

    /**
     * Ignores its argument and works from targetEffect. prepareFontEffect runs even when tracker
     * is null, and only the report is skipped. Elapsed time is now minus startTime, for example
     * 1450 - 1000 = 450 ms. The fourth flag is false here, while the already-downloaded path in
     * EffectListFetchListener2 passes true.
     */
    @Override
    public final void onSuccess(Object effect) {
        Effect effect2 = this.targetEffect;
        TextFontListAbility fontEffectItem = this.manager;
        Effect effect3 = this.sourceEffect;
        String unzipPath = effect2.getUnzipPath();
        String str = this.fontKey;
        String str2 = this.sessionId;
        Function1<TemplateFontResult, Unit> function1 = this.callback;
        // getClass only forces a NullPointerException when manager is null, because
        // prepareFontEffect itself is static.
        fontEffectItem.getClass();
        TextFontListAbility.prepareFontEffect(effect3, effect2, unzipPath, str, str2, function1, "");
        TextEditorCallbacks textEditorCallbacks = this.tracker;
        if (textEditorCallbacks == null) {
            return;
        }
        textEditorCallbacks.onTemplateLoaded(true, System.currentTimeMillis() - this.startTime, this.targetEffect.getEffectId(), false, this.fontKey);
    }

    /**
     * Failure never reaches callback; only the tracker, when present, is told.
     */
    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        TextEditorCallbacks textEditorCallbacks = this.tracker;
        if (textEditorCallbacks == null) {
            return;
        }
        textEditorCallbacks.onTemplateLoaded(false, System.currentTimeMillis() - this.startTime, this.targetEffect.getEffectId(), false, this.fontKey);
    }
}

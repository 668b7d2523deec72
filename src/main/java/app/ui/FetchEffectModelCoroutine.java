/*
 * Collects font and voice resource ids from a list of reuse models and asks the service's lazily
 * held effect platform to fetch each set, tagging each request with a panel name. create builds a
 * fresh instance over the same models and service, and invoke runs it at once through
 * invokeSuspend. invokeSuspend never suspends: it starts both fetches and returns Unit without
 * waiting. Results arrive later through the font and voice listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.TtsReuseModel;
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 协程块
@DebugMetadata(f = "TtsReuseServiceImpl.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl$fetchEffectModel$1")
public final class FetchEffectModelCoroutine extends SuspendLambda implements Function2 {
	public final List<TtsReuseModel> models;
	public final TtsReuseServiceImpl service;

	public FetchEffectModelCoroutine(List<TtsReuseModel> models, TtsReuseServiceImpl service, Continuation<? super FetchEffectModelCoroutine> continuation) {
		// Arity 2 matches the two arguments of Function2, the scope and the continuation.
		super(2, continuation);
		this.models = models;
		this.service = service;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new FetchEffectModelCoroutine(this.models, this.service, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object coroutinescope, Object continuation) {
		return ((FetchEffectModelCoroutine) create(coroutinescope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("TtsReuseServiceImpl@25ea.fetchEffectModel$1");
		CoroutineIntrinsics.getCoroutineSuspended();
		// Rethrows if the resumed result is a failure, before any ids are collected.
		ResultUtils.throwOnFailure(obj);
		List<String> list = new ArrayList<String>();
		List<String> list2 = new ArrayList<String>();
		// Null models and null ids are skipped, so the two lists can differ in length. For
		// example, a model with font "f1" and no voice adds "f1" to the font list only.
		for (TtsReuseModel ttsReuseModel : this.models) {
			if (ttsReuseModel != null) {
				String fontResId = ttsReuseModel.getFontResId();
				if (fontResId != null) {
					list.add(fontResId);
				}
				String voiceResId = ttsReuseModel.getVoiceResId();
				if (voiceResId != null) {
					list2.add(voiceResId);
				}
			}
		}
		// The panel tag routes this request to the text font panel. A LinkedHashMap keeps the
		// parameters in insertion order.
		HashMap<String, String> hashMap = new LinkedHashMap<String, String>();
		hashMap.put("panel", "textfont");
		// The platform is read again for each fetch. If it is null, that fetch is skipped and
		// nothing reports it.
		EffectPlatform2 effectLazy = (EffectPlatform2) service.effectLazy.getValue();
		if (effectLazy != null) {
			effectLazy.fetch(list, hashMap, new FontEffectFetchListener());
		}
		HashMap<String, String> hashMap2 = new LinkedHashMap<String, String>();
		hashMap2.put("panel", "speaking-voice");
		EffectPlatform2 effectLazy2 = (EffectPlatform2) service.effectLazy.getValue();
		if (effectLazy2 != null) {
			effectLazy2.fetch(list2, hashMap2, new VoiceEffectFetchListener());
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("TtsReuseServiceImpl@25ea.fetchEffectModel$1");
		return unit;
	}
}

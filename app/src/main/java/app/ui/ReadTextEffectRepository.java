/*
 * Contract for loading read-text effects grouped into lists, filtering a flat list of them, and
 * submitting voice samples whose outcome comes back through callbacks.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ReadTextEffectRepository extends ComponentMarker {
    /**
     * Kotlin suspend form: the list of effect lists is delivered through the continuation, and the
     * Object return is either that result or the coroutine-suspended marker.
     */
    Object fetchReadTextEffects(Function1<? super EffectCategoryModel, Boolean> collectionFilter, Map<String, String> options,
            Continuation<? super List<? extends List<? extends ReadTextEffectBean>>> continuation);

    List<ReadTextEffectBean> filterReadTextEffects(List<ReadTextEffectBean> effects);

    void submitVoiceSamples(List<String> ids, List<String> texts, List<Boolean> flags, Function1<? super List<String>, Unit> onSuccess,
            Function2<? super Integer, ? super String, Unit> onError);
}

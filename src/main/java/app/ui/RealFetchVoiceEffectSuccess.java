/*
 * Coroutine body run after voice effects are fetched: it refills the presenter's readEffects list
 * from the grouped category lists and pushes lists, effects and parameters to the speaker panel.
 * An empty result instead shows a TTS error with no exception. create and invoke copy the captured
 * values into a new instance and run its body. The presenter owns readEffects, which this body
 * clears and refills.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editor.sticker.read.unlocktts.UnlockReadTextVoiceComponent$realFetchVoiceEffect$1$1",
   f = "UnlockReadTextVoiceComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RealFetchVoiceEffectSuccess extends SuspendLambda implements Function2 {
   public final List<List<ReadTextEffectBean>> $categoryVoiceLists;
   public final Map<String, String> $params;
   public final ReadTextSpeakerPresenter $component;

   public RealFetchVoiceEffectSuccess(List<List<ReadTextEffectBean>> categoryVoiceLists, ReadTextSpeakerPresenter component, Map<String, String> params, Continuation<? super RealFetchVoiceEffectSuccess> completion) {
      super(2, (Continuation)completion);
      this.$categoryVoiceLists = categoryVoiceLists;
      this.$component = component;
      this.$params = params;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new RealFetchVoiceEffectSuccess(this.$categoryVoiceLists, this.$component, this.$params, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RealFetchVoiceEffectSuccess)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      Unit unit;
      // No categories at all counts as a failure: showTtsError gets null, and the body returns
      // null if no panel exists.
      if(this.$categoryVoiceLists.isEmpty()) {
         TextReadingView panel = this.$component.getSpeakerPanel();
         if(panel != null) {
            panel.showTtsError(null);
            unit = Unit.INSTANCE;
         } else {
            unit = null;
         }
      } else {
         // Clearing first keeps effects from an earlier fetch out of the list.
         this.$component.readEffects.clear();
         ReadTextSpeakerPresenter component = this.$component;
         List readEffects = component.readEffects;
         EffectApi2 previewApi = component.getPreviewApi();
         CacheFactory.create(previewApi);
         // readEffects is refilled from the merged category lists after CacheFactory.create runs
         // on the preview API.
         readEffects.addAll(TextEffectBeanMerger.mergeUniqueEffects(this.$categoryVoiceLists));
         TextReadingView panel = this.$component.getSpeakerPanel();
         if(panel != null) {
            panel.setVoiceLists(this.$categoryVoiceLists);
         }

         panel = this.$component.getSpeakerPanel();
         if(panel != null) {
            // The panel receives a copy of readEffects, so later clears of the presenter's list do
            // not alter the list the panel was given.
            panel.applyReadEffects(new ArrayList(this.$component.readEffects), this.$params);
         }

         panel = this.$component.getSpeakerPanel();
         if(panel != null) {
            panel.showTtsError(null);
         }

         // The lock keyword map is built only when the merge produced at least one effect.
         if(!this.$component.readEffects.isEmpty()) {
            ReadTextSpeakerPresenter presenter = this.$component;
            presenter.buildLockKeywordMap(presenter.readEffects);
         }

         unit = Unit.INSTANCE;
      }

      TraceLogger.end("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1$1");
      return unit;
   }
}

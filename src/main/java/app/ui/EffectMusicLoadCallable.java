/*
 * Wraps a read from the owner's music cache, keyed by effect id, in a Callable whose call brackets
 * that read with trace markers.
 */
package app.ui;

import java.util.concurrent.Callable;

final public class EffectMusicLoadCallable<V> implements Callable {
   @Override
   public Object call() {
      // Begin and end use the same label, so the trace section pairs up around the cache read.
      TraceLogger.begin("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$1");
      Object recommendMusic = this.owner.getMusicCache().get(this.effectId);
      TraceLogger.end("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$1");
      return recommendMusic;
   }

   public EffectMusicLoadCallable(MusicRecommendPresenter owner, String effectId) {
      this.owner = owner;
      this.effectId = effectId;
   }

   public final MusicRecommendPresenter owner;
   public final String effectId;
}

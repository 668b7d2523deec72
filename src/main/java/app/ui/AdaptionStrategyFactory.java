/*
 * Chooses an AdaptionStrategy from a video adaption manager context and its params; implementers
 * decide the rule.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptioncontext.VideoAdaptionManagerContext;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams;

public interface AdaptionStrategyFactory {
   AdaptionStrategy getAdaptionStrategy(VideoAdaptionManagerContext context, VideoAdaptionParams params);
}

/*
 * Single-method callback that receives a finished video adaption result for processing.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;

public interface AdaptionResultHandler {
   void handle(VideoAdaptionResult result);
}

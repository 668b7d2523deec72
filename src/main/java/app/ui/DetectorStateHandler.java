/*
 * Reacts to service state changes for a HighIntentCommentDetector and ignores every state except
 * ActiveState. On an ActiveState, it copies the toolbar anchor type and the source key onto the
 * detector. On the first qualifying ActiveState, it registers a CommentCheckLambda for
 * CommentSendEvent on the data channel and, if the local model is enabled, starts the local model
 * download. Finally it calls onServiceActive on the detector.
 */
package app.ui;

import com.bytedance.android.live.room.CommentSendEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsIdentifyCommentMethodSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetectorStateHandler extends LambdaBase implements Function1 {
   public final HighIntentCommentDetector detector;
   public DetectorStateHandler(HighIntentCommentDetector detector) {
      super(1);
      this.detector = detector;
   }

   @Override
   public final Object invoke(Object state) {
      ServiceState serviceState = (ServiceState)state;
      if (serviceState instanceof ActiveState) {
         HighIntentCommentDetector detector = this.detector;
         ActiveState activeState = (ActiveState)serviceState;
         detector.getClass();
         detector.toolbarSubComponentTypeAnchor = activeState.toolbarSubComponentTypeAnchor;
         String sourceKey = activeState.sourceKey;
         // A null source key is stored as the empty string, so this path never puts null into the
         // detector's sourceKey.
         detector.sourceKey = sourceKey == null ? "" : sourceKey;
         HighIntentCommentDetector activeDetector = this.detector;
         // The comment listener is registered only once
         if (!activeDetector.commentListenerRegistered && LivePcsIdentifyCommentMethodSetting.INSTANCE.enable()) {
            DataChannel dataChannel = activeDetector.dataChannel;
            if (dataChannel != null) {
               dataChannel.observeEvent(activeDetector, CommentSendEvent.class, new CommentCheckLambda(activeDetector));
            }

            // The flag is set even when dataChannel is null. Later ActiveState events therefore
            // skip both the listener registration and the model download.
            activeDetector.commentListenerRegistered = true;
            HighIntentCommentDetectorViewModel viewModel = activeDetector.getViewModel();
            if (viewModel.localModelEnabled) {
               // The download outcome reaches viewModel.modelState through ModelStateSetter.
               // CommentCheckLambda reads that field to choose between local and server inference.
               HighIntentModelDownloadRequest request = new HighIntentModelDownloadRequest(new ModelStateSetter(viewModel));
               viewModel.intelligentEngine.downloadModel(request);
            }
         }

         // onServiceActive runs on every ActiveState, not only on the first one.
         this.detector.onServiceActive();
      }

      return Unit.INSTANCE;
   }
}

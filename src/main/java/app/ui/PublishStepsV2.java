/*
 * Holds the same four callbacks as PublishSteps (start, error, upload and cancel), typed for a
 * VideoCardParams card in place of a PictureCardWrapper. The upload and cancel callbacks take an
 * UploadCallback3 fixed to LinkHolder2 rather than a wildcard, and the upload callback gets a
 * LinkHolder2 as its upload result. The card-update functions accept a VideoCardParams, so a stage
 * can hand back a changed video card.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishStepsV2 {
   public final FiveArgCallback<Conversation, ChatMessage4, String, VideoCardParams, Function1<? super VideoCardParams, Unit>, Unit> startStep;
   /**
    * Gets the failure as a SyntheticResult together with the current video card.
    */
   public final FiveArgCallback<Conversation, ChatMessage4, SyntheticResult, VideoCardParams, Function1<? super VideoCardParams, Unit>, Unit> errorStep;
   /**
    * Its fourth argument is the upload result, typed as LinkHolder2 to match the callback's type
    * argument.
    */
   public final SevenArgCallback<Conversation, ChatMessage4, VideoCardParams, LinkHolder2, UploadCallback3<LinkHolder2>, SendMessageMonitorInitParams, Function1<? super VideoCardParams, Unit>, Unit> uploadStep;
   public final FourArgCallback<Conversation, ChatMessage4, UploadCallback3<LinkHolder2>, SendMessageMonitorInitParams, Unit> cancelStep;

   public PublishStepsV2(FiveArgCallback<? super Conversation, ? super ChatMessage4, ? super String, ? super VideoCardParams, ? super Function1<? super VideoCardParams, Unit>, Unit> startStep, FiveArgCallback<? super Conversation, ? super ChatMessage4, ? super SyntheticResult, ? super VideoCardParams, ? super Function1<? super VideoCardParams, Unit>, Unit> errorStep, SevenArgCallback<? super Conversation, ? super ChatMessage4, ? super VideoCardParams, ? super LinkHolder2, ? super UploadCallback3<LinkHolder2>, ? super SendMessageMonitorInitParams, ? super Function1<? super VideoCardParams, Unit>, Unit> uploadStep, FourArgCallback<? super Conversation, ? super ChatMessage4, ? super UploadCallback3<LinkHolder2>, ? super SendMessageMonitorInitParams, Unit> cancelStep) {
      // Unchecked casts that narrow the wildcard parameter types to the field types; erasure means
      // no check happens at runtime.
      this.startStep = (FiveArgCallback<Conversation, ChatMessage4, String, VideoCardParams, Function1<? super VideoCardParams, Unit>, Unit>)startStep;
      this.errorStep = (FiveArgCallback<Conversation, ChatMessage4, SyntheticResult, VideoCardParams, Function1<? super VideoCardParams, Unit>, Unit>)errorStep;
      this.uploadStep = (SevenArgCallback<Conversation, ChatMessage4, VideoCardParams, LinkHolder2, UploadCallback3<LinkHolder2>, SendMessageMonitorInitParams, Function1<? super VideoCardParams, Unit>, Unit>)uploadStep;
      this.cancelStep = (FourArgCallback<Conversation, ChatMessage4, UploadCallback3<LinkHolder2>, SendMessageMonitorInitParams, Unit>)cancelStep;
   }
}

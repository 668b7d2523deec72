/*
 * Bundles four callbacks for sending a picture card message: start, error, upload and cancel. Each
 * receives the conversation and the message plus data for its own stage. The start, error and
 * upload callbacks also take a function that accepts a PictureCardWrapper, through which a stage
 * can hand back an updated card. The class only stores the callbacks, and the code that reads
 * these fields decides when each one runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishSteps {
   /**
    * Receives a String beside the card; its meaning is set by whoever supplies the callback.
    */
   public final FiveArgCallback<Conversation, ChatMessage4, String, PictureCardWrapper, Function1<? super PictureCardWrapper, Unit>, Unit> startStep;
   /**
    * Receives a SyntheticResult, the same type the upload callback's failure method takes.
    */
   public final FiveArgCallback<Conversation, ChatMessage4, SyntheticResult, PictureCardWrapper, Function1<? super PictureCardWrapper, Unit>, Unit> errorStep;
   /**
    * The widest of the four, taking seven arguments: the upload result as a DMUploadImageResult,
    * the upload callback with an unknown type argument, and the monitor params, besides the shared
    * ones.
    */
   public final SevenArgCallback<Conversation, ChatMessage4, PictureCardWrapper, DMUploadImageResult, UploadCallback3<?>, SendMessageMonitorInitParams, Function1<? super PictureCardWrapper, Unit>, Unit> uploadStep;
   /**
    * Takes no card and no update function, only the conversation, message, upload callback and
    * monitor params.
    */
   public final FourArgCallback<Conversation, ChatMessage4, UploadCallback3<?>, SendMessageMonitorInitParams, Unit> cancelStep;

   public PublishSteps(FiveArgCallback<? super Conversation, ? super ChatMessage4, ? super String, ? super PictureCardWrapper, ? super Function1<? super PictureCardWrapper, Unit>, Unit> startStep, FiveArgCallback<? super Conversation, ? super ChatMessage4, ? super SyntheticResult, ? super PictureCardWrapper, ? super Function1<? super PictureCardWrapper, Unit>, Unit> errorStep, SevenArgCallback<? super Conversation, ? super ChatMessage4, ? super PictureCardWrapper, ? super DMUploadImageResult, ? super UploadCallback3<?>, ? super SendMessageMonitorInitParams, ? super Function1<? super PictureCardWrapper, Unit>, Unit> uploadStep, FourArgCallback<? super Conversation, ? super ChatMessage4, ? super UploadCallback3<?>, ? super SendMessageMonitorInitParams, Unit> cancelStep) {
      // Unchecked casts from the wildcard-typed parameters to the exact field types; they cannot
      // fail at runtime because generic types are erased, and a callback that accepts supertypes
      // can take the narrower arguments.
      this.startStep = (FiveArgCallback<Conversation, ChatMessage4, String, PictureCardWrapper, Function1<? super PictureCardWrapper, Unit>, Unit>)startStep;
      this.errorStep = (FiveArgCallback<Conversation, ChatMessage4, SyntheticResult, PictureCardWrapper, Function1<? super PictureCardWrapper, Unit>, Unit>)errorStep;
      this.uploadStep = (SevenArgCallback<Conversation, ChatMessage4, PictureCardWrapper, DMUploadImageResult, UploadCallback3<?>, SendMessageMonitorInitParams, Function1<? super PictureCardWrapper, Unit>, Unit>)uploadStep;
      this.cancelStep = (FourArgCallback<Conversation, ChatMessage4, UploadCallback3<?>, SendMessageMonitorInitParams, Unit>)cancelStep;
   }
}

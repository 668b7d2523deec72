/*
 * Singleton property reference that returns onThisDayInfoResponse from a StoryArchiveV2State; the
 * owner class, property name and getter signature go to the base reference.
 */
package app.ui;

public final class OnThisDayInfoResponseAccessor extends PropertyGetterReference {
   public static final OnThisDayInfoResponseAccessor INSTANCE = new OnThisDayInfoResponseAccessor();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).onThisDayInfoResponse;
   }

   public OnThisDayInfoResponseAccessor() {
      super(
         StoryArchiveV2State.class,
         "onThisDayInfoResponse",
         "getOnThisDayInfoResponse()Lcom/ss/android/ugc/aweme/story/archive2/model/GetStoryOnThisDayInfoResponse;",
         0
      );
   }
}

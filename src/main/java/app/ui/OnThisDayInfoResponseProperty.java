/*
 * Shared property reference whose get casts the state to StoryArchiveV2State and returns
 * onThisDayInfoResponse; any other state type throws ClassCastException.
 */
package app.ui;

public final class OnThisDayInfoResponseProperty extends PropertyGetterReference {
   public static final OnThisDayInfoResponseProperty INSTANCE = new OnThisDayInfoResponseProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).onThisDayInfoResponse;
   }

   public OnThisDayInfoResponseProperty() {
      super(
         StoryArchiveV2State.class,
         "onThisDayInfoResponse",
         "getOnThisDayInfoResponse()Lcom/ss/android/ugc/aweme/story/archive2/model/GetStoryOnThisDayInfoResponse;",
         0
      );
   }
}

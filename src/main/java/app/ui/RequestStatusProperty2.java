/*
 * Singleton property reference for requestStatus on AiCardState2; get casts its receiver to
 * AiCardState2 and returns the field, whose getter descriptor names an AiCardOnlineStatus type.
 */
package app.ui;

/**
 * Property reference to the requestStatus field of AiCardState2.
 */
public final class RequestStatusProperty2 extends PropertyReferenceBase {
   public static final RequestStatusProperty2 INSTANCE = new RequestStatusProperty2();

   public RequestStatusProperty2() {
      super(AiCardState2.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/AiCardOnlineStatus;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((AiCardState2)receiver).requestStatus;
   }
}

/*
 * Singleton property reference that reads pageStatus from a QrCodeState receiver, casting the
 * receiver first, so any other type throws ClassCastException.
 */
package app.ui;

public final class PageStatusProperty8 extends PropertyReference {
   public static final PageStatusProperty8 INSTANCE = new PageStatusProperty8();

   @Override
   public final Object get(Object receiver) {
      return ((QrCodeState)receiver).pageStatus;
   }

   public PageStatusProperty8() {
      super(QrCodeState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }
}

/*
 * A property reference singleton for the barEntranceFromResource field of BulletinState, read
 * directly from the receiver.
 */
package app.ui;

public final class BarEntranceProperty extends MemberPropertyReference {
   public static final BarEntranceProperty INSTANCE = new BarEntranceProperty();

   public BarEntranceProperty() {
      super(BulletinState.class, "barEntranceFromResource", "getBarEntranceFromResource()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinBarEntrance;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a BulletinState, or the cast throws ClassCastException.
      return ((BulletinState)receiver).barEntranceFromResource;
   }
}

/*
 * Singleton property reference to apiStatus on SubOnlyLiveVipListState; get reads the field after
 * a cast, so a state of another type fails with ClassCastException.
 */
package app.ui;

public final class ApiStatusPropertyRef extends StatePropertyReference {
   public static final ApiStatusPropertyRef INSTANCE = new ApiStatusPropertyRef();

   public ApiStatusPropertyRef() {
      super(SubOnlyLiveVipListState.class, "apiStatus", "getApiStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((SubOnlyLiveVipListState)state).apiStatus;
   }
}

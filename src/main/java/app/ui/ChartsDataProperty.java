/*
 * Exposes ChartsDataWrapper's chartsData field as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class ChartsDataProperty extends PropertyAccessor {
   public static final ChartsDataProperty INSTANCE = new ChartsDataProperty();

   @Override
   public final Object get(Object receiver) {
      // The cast throws ClassCastException for any receiver that is not a ChartsDataWrapper.
      return ((ChartsDataWrapper)receiver).chartsData;
   }

   public ChartsDataProperty() {
      super(ChartsDataWrapper.class, "chartsData",
            "getChartsData()Lcom/ss/android/ugc/aweme/poi/detail/container/newarchi/data/PoiDetailApi$ChartsBasicData;",
            0);
   }
}

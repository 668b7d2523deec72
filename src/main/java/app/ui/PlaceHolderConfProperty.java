package app.ui;

import X._18oh;

public final class PlaceHolderConfProperty extends _18oh {
   public static final PlaceHolderConfProperty INSTANCE = new PlaceHolderConfProperty();

   public PlaceHolderConfProperty() {
      // Name and getter signature describe SingleTitleBarRightState.placeHolderConf and its
      // TitleBarRightIconConf type. Update both together if the field changes.
      super(
         SingleTitleBarRightState.class,
         "placeHolderConf",
         "getPlaceHolderConf()Lcom/ss/android/ugc/aweme/im/strategy/businessconfig/TitleBarRightIconConf;",
         0
      );
   }

   @Override
   public Object get(Object receiver) {
      return ((SingleTitleBarRightState)receiver).placeHolderConf;
   }
}

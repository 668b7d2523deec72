/*
 * Holds two lookup tables that map each SelectRequest and PermissionState constant's ordinal to a
 * fixed case number, 1 to 3 in the order listed, so switches on these enums do not depend on
 * declaration order. Each assignment catches NoSuchFieldError, so a constant absent at runtime
 * leaves its slot at 0.
 */
package app.ui;

public final class MediaTypeSwitchMap3 {
   public static final int[] $SwitchMap$app$ui$SelectRequest;
   public static final int[] $SwitchMap$app$ui$PermissionState;

   static {
      int[] requestMap = new int[SelectRequest.values().length];
      try {
         requestMap[SelectRequest.IMAGE_AND_VIDEO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         requestMap[SelectRequest.IMAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         requestMap[SelectRequest.VIDEO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$SelectRequest = requestMap;
      int[] stateMap = new int[PermissionState.values().length];
      try {
         stateMap[PermissionState.GRANTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateMap[PermissionState.THIS_OPERATION_NOT_PERMITTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateMap[PermissionState.DENIED_PERMANENT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$PermissionState = stateMap;
   }
}

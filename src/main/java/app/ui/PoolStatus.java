/*
 * Wire protobuf enum with values 1 to 5 and no constant for 0. ADAPTER is built at class load, and
 * fromValue converts wire integers back to constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PoolStatus implements WireEnum {
   READ_ONLY(1),
   POOL_READY(2),
   NOT_REGISTERED(3),
   LIMIT_EXCEEDED(4),
   REPLACED_OLDEST(5);

   public static final ProtoAdapter<PoolStatus> ADAPTER;
   public final int value;

   static {
      ADAPTER = new PoolStatusAdapter();
   }

   private PoolStatus(int value) {
      this.value = value;
   }

   /**
    * Only 1 to 5 match. Zero, negatives and anything above 5 return null, so callers must handle a
    * null result.
    */
   public static PoolStatus fromValue(int value) {
      if (value != 1) {
         if (value != 2) {
            if (value != 3) {
               if (value != 4) {
                  return value != 5 ? null : REPLACED_OLDEST;
               } else {
                  return LIMIT_EXCEEDED;
               }
            } else {
               return NOT_REGISTERED;
            }
         } else {
            return POOL_READY;
         }
      } else {
         return READ_ONLY;
      }
   }

   @Override
   public int getValue() {
      return this.value;
   }
}

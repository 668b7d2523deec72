/*
 * Immutable value object holding three flags for an AI beauty action: enable, cancel and retry.
 * Its equals, hashCode and toString all use the same three fields, so two instances with equal
 * flags compare equal and hash alike.
 */
package app.ui;

public final class AIBeautyActionStatus extends EffectState {
   public final boolean isEnable;
   public final boolean isRetry;
   public final boolean isCancel;

   /**
    * This no-argument constructor is the only one, so every instance has isEnable false, isCancel
    * true and isRetry false.
    */
   public AIBeautyActionStatus() {
      this.isEnable = false;
      this.isCancel = true;
      this.isRetry = false;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof AIBeautyActionStatus)) {
         return false;
      }
      AIBeautyActionStatus status = (AIBeautyActionStatus)other;
      if(this.isEnable != status.isEnable) {
         return false;
      }
      if(this.isCancel != status.isCancel) {
         return false;
      }
      return this.isRetry == status.isRetry;
   }

   @Override
   public final int hashCode() {
      // Combines the three flags with the usual multiply-by-31 scheme, in the same order that
      // equals checks them.
      return (ViewUtils5.hashBoolean(this.isEnable) * 31 + ViewUtils5.hashBoolean(this.isCancel)) * 31 + ViewUtils5.hashBoolean(this.isRetry);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("UpdateAIBeautyActionStatus(isEnable=").append(this.isEnable).append(", isCancel=").append(this.isCancel).append(", isRetry=").append(this.isRetry).append(')'));
   }
}

/*
 * Each invoke returns the Keva repository named "prev_login_task".
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrevLoginTaskRepoProvider extends Lambda<Object> implements Function0<Object> {
   public PrevLoginTaskRepoProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("prev_login_task");
   }
}

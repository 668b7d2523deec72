/*
 * Zero-argument function that fetches the system "connectivity" service for a main-activity assem,
 * using the assem's current context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;

import kotlin.jvm.functions.Function0;

public final class ConnectivityServiceProvider extends BaseLambda implements Function0 {
   public final MainActivityBusinessAssem assem;

   public ConnectivityServiceProvider(MainActivityBusinessAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      Context ctx = this.assem.getContext();
      // With no context attached yet the result is null rather than an exception, and callers must
      // cast the Object themselves.
      return ctx != null ? ViewUtils5.getSystemService(ctx, "connectivity") : null;
   }
}

/*
 * Lazily builds a log message naming the launch source. It returns "onAppLaunch(<source>)" only
 * when invoke is called, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AppLaunchLogTask implements Function0 {
   public final String launchSource;

   public AppLaunchLogTask(String launchSource) {
      this.launchSource = launchSource;
   }

   @Override
   public Object invoke() {
      String launchSource = this.launchSource;
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAppLaunch(").append(launchSource).append(')'));
   }
}

/*
 * Resolves the host's context to an activity, then uses that one activity both to obtain a
 * ViewModelProviders2 provider and as the key passed to get.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelGetter2 extends LambdaBase implements Function0 {
   public final CellHost host;

   public ContextViewModelGetter2(CellHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      HostActivity activity = FragmentUtil.toActivity(this.host.getContext());
      return ViewModelProviders2.of(activity).get(activity);
   }
}

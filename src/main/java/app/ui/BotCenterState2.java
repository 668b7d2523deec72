/*
 * Mutable holder for a bot-center response and a loaded flag; release does nothing, and each
 * getOperator call wraps this state in a new BotCenterOperator.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse;

public final class BotCenterState2 implements OperatorHolder {
   public TakoBotCenterResponse response;
   public boolean isLoaded;

   @Override
   public final void release() {
   }

   @Override
   public final ApiOperator getOperator() {
      return new BotCenterOperator(this);
   }
}

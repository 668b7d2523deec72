/*
 * Keeps a fragment's subscribe mask in step with two events that may arrive in either order. Kind
 * 0 stores the incoming FeedEvent as the subscription state, and kind 1 sets the notify-pending
 * flag. Each updates the mask on the captured view only when the other has already happened, so
 * the first update comes once both are present.
 */
package Y;

import app.ui.FeedEvent;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS320S0200000_35 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS320S0200000_35(PortraitAudienceInteractionFragment first, View second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment = (PortraitAudienceInteractionFragment) this.first;
        View view = (View) this.second;
        // The state is stored even when no update follows, so a later kind 1 call can use it.
        portraitAudienceInteractionFragment.subscriptionState = (FeedEvent) obj;
        if (portraitAudienceInteractionFragment.isNotifyPending) {
          portraitAudienceInteractionFragment.updateSubscribeMask(view);
        }
        return Unit.INSTANCE;
      case 1:
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment2 = (PortraitAudienceInteractionFragment) this.first;
        View view2 = (View) this.second;
        // Example: the state arrives first and is stored without an update; this call then sets
        // the flag, sees the stored state and updates the mask.
        portraitAudienceInteractionFragment2.isNotifyPending = true;
        if (portraitAudienceInteractionFragment2.subscriptionState != null) {
          portraitAudienceInteractionFragment2.updateSubscribeMask(view2);
        }
        return Unit.INSTANCE;
      default:
        return null;
    }
  }
}

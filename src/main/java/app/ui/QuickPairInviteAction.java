/*
 * Function1 that takes a LinkMicSessionApi and records the captured apply flag, group channel id
 * and play type on it as named extras, returning Unit. The argument must be a LinkMicSessionApi,
 * or the cast throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickPairInviteAction extends LambdaBase implements Function1 {
  public final boolean isApplyAllowed;
  public final long groupChannelId;
  public final int playType;

  public QuickPairInviteAction(boolean isApplyAllowed, long groupChannelId, int playType) {
    super(1);
    this.isApplyAllowed = isApplyAllowed;
    this.groupChannelId = groupChannelId;
    this.playType = playType;
  }

  @Override
  public Object invoke(Object obj) {
    LinkMicSessionApi builder = (LinkMicSessionApi)obj;
    builder.withExtra(this.isApplyAllowed, "isApplyAllowed");
    builder.withExtra(this.groupChannelId, "groupChannelId");
    builder.withExtra(this.playType, "playType");
    return Unit.INSTANCE;
  }
}

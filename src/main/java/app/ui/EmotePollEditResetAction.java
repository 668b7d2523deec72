/*
 * Closes the edit dialog's sheet by passing its container id to FragmentNavigator.close, and
 * returns Unit to fit a no-argument Kotlin callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmotePollEditResetAction extends LambdaBase implements Function0 {
  public final EmotePollEditDialog dialog;

  public EmotePollEditResetAction(EmotePollEditDialog dialog) {
    super(0);
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    FragmentNavigator.close(this.dialog.sheetHolder.containerId);
    return Unit.INSTANCE;
  }
}

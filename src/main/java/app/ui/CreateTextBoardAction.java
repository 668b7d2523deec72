/*
 * A bound Kotlin function reference to the view model's createNewTextBoard. Each invocation passes
 * null as the board item and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateTextBoardAction extends AdaptedFunctionReference implements Function0 {
  public CreateTextBoardAction(DecorationEditNavigationViewModel model) {
    // The name and signature strings describe the target; invoke calls the method directly on the
    // receiver.
    super(0, model, DecorationEditNavigationViewModel.class, "createNewTextBoard", "createNewTextBoard(Lcom/bytedance/android/livesdk/model/BoardItem;)V", 0);
  }

  @Override
  public final Object invoke() {
    ((DecorationEditNavigationViewModel) this.receiver).createNewTextBoard(null);
    return Unit.INSTANCE;
  }
}

/*
 * Copies a title-done state with an empty-template toast. Mask 11 (1+2+8) tells copy$default to
 * keep enableDone, the dialog event and finishUpsertEvent from the input, so only the toast
 * changes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class EmptyTemplateToastMapper extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    return CustomizedBoardTitleDoneState.copy$default((CustomizedBoardTitleDoneState) obj, false, null, new CustomizedBoardToastData(DisplayUtils3.getStringResource(R.string.umj), "ttlive_boards_live_createBoard_emptyTmpltToast"), null, 11);
  }

  public EmptyTemplateToastMapper() {
    super(1);
  }
}

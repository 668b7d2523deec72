/*
 * Copies a title-done state with a general-error toast. Mask 11 (1+2+8) tells copy$default to keep
 * enableDone, the dialog event and finishUpsertEvent from the input, so only the toast changes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class GeneralErrorToastMapper extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    return CustomizedBoardTitleDoneState.copy$default((CustomizedBoardTitleDoneState) obj, false, null, new CustomizedBoardToastData(DisplayUtils3.getStringResource(R.string.umk), "ttlive_boards_live_createBoard_generalErrorToast"), null, 11);
  }

  public GeneralErrorToastMapper() {
    super(1);
  }
}

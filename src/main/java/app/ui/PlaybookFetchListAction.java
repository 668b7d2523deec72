/*
 * A one-argument callback that ignores its event and makes the polymerization dialog fetch its
 * list again through PlaybookPolymerizationDialog.fetchList. The tag type comes from
 * PlaybookAnchorUtils.getFetchTagType applied to the dialog's anchor view model. Each invoke
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookFetchListAction extends _0mlQ implements Function1 {
   public final PlaybookPolymerizationDialog dialog;

   public PlaybookFetchListAction(PlaybookPolymerizationDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object event) {
      PlaybookPolymerizationDialog.fetchList(this.dialog, PlaybookAnchorUtils.getFetchTagType(this.dialog.anchorViewModel), "PlaybookLoadFetchListEvent", 1);
      return Unit.INSTANCE;
   }
}

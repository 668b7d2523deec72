/*
 * Builds the ItemTypeAdapter for the polymerization dialog's list and picks the row delegates from
 * two settings and the dialog's multi-live merge mode. Each invoke returns a new adapter.
 * Favorite, divider and PlaybookFlags rows are registered on every call, and the remaining types
 * depend on flags read at call time.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlayToolListUiOptSetting;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PlaybookRegistryFactory extends _0mlQ implements Function0 {
   public final PlaybookPolymerizationDialog dialog;

   public PlaybookRegistryFactory(PlaybookPolymerizationDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      final ItemTypeAdapter adapter = new ItemTypeAdapter();
      adapter.register(PlaybookFavoriteItem.class, new PlaybookFavoriteItemDelegate(this.dialog.getPresenter(), PlaybookSourceType.RECOMMENDATIONS_TYPE, this.dialog.dataChannel, 8));
      // Divider rows get PlaybookTagHeaderDelegate when the tool list UI setting is on and
      // PolymerizationHeaderDelegate otherwise; both take the same four arguments.
      if (MultiGuestPlayToolListUiOptSetting.INSTANCE.isEnable()) {
         adapter.register(PlaybookDividerItem.class, new PlaybookTagHeaderDelegate(this.dialog.anchorViewModel, this.dialog, this.dialog.dataChannel, this.dialog));
      } else {
         adapter.register(PlaybookDividerItem.class, new PolymerizationHeaderDelegate(this.dialog.anchorViewModel, this.dialog, this.dialog.dataChannel, this.dialog));
      }

      // Merge mode selects MULTI_GUEST_FUN_KIT for list items, and MULTI_GUEST_ICON is used
      // otherwise.
      adapter.register(PlaybookFlags.class, new PlaybookListItemDelegate(this.dialog.anchorViewModel, this.dialog, this.dialog.dataChannel, this.dialog.getPresenter(), this.dialog.isMultiLiveMerge() ? MultiGuestMode.MULTI_GUEST_FUN_KIT : MultiGuestMode.MULTI_GUEST_ICON));
      // Header, height marker and height item types get delegates only with the UE setting on;
      // with it off, this adapter has no delegate for those item classes.
      if (MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
         adapter.register(PlaybookHeaderItem.class, new PlaybookHeaderItemDelegate());
         adapter.register(PlaybookHeightMarker.class, new PlaybookHeightMarkerDelegate(this.dialog.getPresenter(), false));
         adapter.register(PlaybookHeightItem.class, new PlaybookHeightItemDelegate(false));
      }

      // Spacer rows get PlaybookSectionDelegate only in merge mode.
      if (this.dialog.isMultiLiveMerge()) {
         adapter.register(PlaybookSpacerItem.class, new PlaybookSectionDelegate(this.dialog, this.dialog));
      }

      return adapter;
   }
}

/*
 * Zero-argument action for the range [startIndex, endIndex) of a text item inside a
 * BulletinLinkTextCell. If the cell is in comment mode or has interactions enabled, invoke only
 * dismisses the interaction ability. Otherwise, when the common ability is absent or pinned, it
 * opens the ranged text through BulletinSubscriptionRepo.openUrl with tracking pairs, keeps the
 * returned disposable on the cell, and reports the click to the view model. If the common ability
 * exists but is not pinned, it does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinClickReportTask extends LambdaBase implements Function0 {
   public final BulletinLinkTextCell owner;
   public final BulletinTextItem textItem;
   public final int startIndex;
   public final int endIndex;
   public final String linkUrl;

   public BulletinClickReportTask(BulletinLinkTextCell textCell, BulletinTextItem textItem, int start, int end, String linkUrl) {
      super(0);
      this.owner = textCell;
      this.textItem = textItem;
      this.startIndex = start;
      this.endIndex = end;
      this.linkUrl = linkUrl;
   }

   @Override
   public final Object invoke() {
      BulletinInteractionAbility interactionAbility = this.owner.interactionAbility;
      // Comment mode alone is enough to send control to the dismiss branch, and so is interaction
      // being enabled alone.
      if ((interactionAbility == null || !interactionAbility.isCommentMode()) && (this.owner.interactionAbility == null || !this.owner.interactionAbility.isInteractionEnabled())) {
         BulletinCommonAbility commonAbility = this.owner.commonAbility;
         if (commonAbility == null || commonAbility.isPinned()) {
            // Any disposable left from an earlier click is disposed before the new one replaces it
            // in textStyle.
            Disposable8 disposable = this.owner.textStyle;
            if (disposable != null) {
               disposable.dispose();
            }

            BulletinLinkTextCell cell = this.owner;
            Context context = cell.rootView.getContext();
            LoadingDialog3 loadingDialog = (LoadingDialog3) this.owner.lazyHolder.getValue();
            // substring throws StringIndexOutOfBoundsException unless 0 <= startIndex <= endIndex
            // <= text length.
            String linkText = this.textItem.text.substring(this.startIndex, this.endIndex);
            Pair[] pairs = new Pair[4];
            BulletinPageParams pageParams = this.owner.viewModel.getPageParams();
            String channelId;
            // Missing page params or a missing board id becomes an empty channel_id instead of
            // null.
            if (pageParams == null || (channelId = pageParams.bulletinBoardId) == null) {
               channelId = "";
            }
            pairs[0] = new Pair<>("channel_id", channelId);
            pairs[1] = new Pair<>("action_type", "click");
            // is_author is sent as the string "1" or "0", not as a boolean.
            pairs[2] = new Pair<>("is_author", this.owner.isAuthor ? "1" : "0");
            pairs[3] = new Pair<>("message_id", String.valueOf(this.textItem.itemId));
            Map map = MapFactory.mapOf(pairs);
            cell.textStyle = BulletinSubscriptionRepo.openUrl(context, loadingDialog, linkText, map);
            BulletinListViewModel viewModel = this.owner.viewModel;
            Long itemId = this.textItem.itemId;
            String itemIdText = itemId != null ? itemId.toString() : null;
            BulletinTextItem item = this.textItem;
            User user = item.publishUser;
            String link = this.linkUrl;
            // A null itemId reaches the report as null text. The hasLink argument is true only
            // when linkUrl is non-null and non-empty.
            BulletinListViewModel.reportClick$default(viewModel, itemIdText, "text", item, user, Boolean.TRUE, null, !(link == null || link.length() == 0), null, 160);
         }

         return Unit.INSTANCE;
      } else {
         BulletinInteractionAbility ability = this.owner.interactionAbility;
         if (ability != null) {
            ability.dismissInteraction();
         }

         return Unit.INSTANCE;
      }
   }
}

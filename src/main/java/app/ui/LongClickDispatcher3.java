/*
 * Handles long presses on chat-list cells, session view holders and contact selector cells, with
 * the handler picked by the kind code and the stored target cast per handler. The return value
 * tells Android whether the press was consumed. Kind 0 shows a six-action menu for a
 * message-request item. Kind 1 runs the session long-press flow: it cancels the fragment's touch
 * sequence, records a tracking event and opens the session entrance on a resolved host activity.
 * Kinds 2 and 3 re-raise the long click on the holder's item view, kind 4 runs a stored function,
 * and kind 5 selects a contact item.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.BaseMessageRequestChatListCell;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestStoryAggregationCell;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListBaseVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListIMBaseVH;
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$IInboxFragmentAbility;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class LongClickDispatcher3 implements View.OnLongClickListener {
   public final int kind;

   public Object target;

   public LongClickDispatcher3(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final boolean onLongClick0(LongClickDispatcher3 dispatcher, View view) {
      BaseMessageRequestChatListCell cell = (BaseMessageRequestChatListCell) dispatcher.target;
      // Story aggregation cells get no menu, and the press is left unconsumed.
      if (!(cell instanceof MessageRequestStoryAggregationCell)) {
         ChatListItem item = cell.currentItem;
         if (item != null) {
            Activity activity = ActivityResolver2.findActivity(cell.itemView.getContext());
            if (activity instanceof HostActivity) {
               HostActivity hostActivity = (HostActivity) activity;
               BaseImStateVM selectedKey = cell.getSelectedKey();
               if (selectedKey != null) {
                  // The menu needs a current item, a host activity, a selected key and a non-null
                  // request wrapper. If any of these is missing, control falls through to return
                  // false.
                  ChatListDataWrapper wrapper = ChatListEngineProvider.getEngine().createRequest(item.getKey(), selectedKey);
                  if (wrapper != null) {
                     // The menu lists the actions in this order, and all six share the same
                     // activity, wrapper and key.
                     List actions = ListUtils16.listOf(new ChatListItem2[]{new DeleteChatAction(hostActivity, wrapper, selectedKey), new ReportUserAction(hostActivity, wrapper, selectedKey), new BlockUserAction(hostActivity, wrapper, selectedKey), new MuteConversationAction(hostActivity, wrapper, selectedKey), new MarkAsUnreadAction(hostActivity, wrapper, selectedKey), new SetCloseFriendsAction(hostActivity, wrapper, selectedKey)});
                     ChatListLongPressMenu.showLongPressMenu(hostActivity, wrapper, actions, null);
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   public static final boolean onLongClick1(LongClickDispatcher3 dispatcher, View view) {
      View itemView = ((SessionListBaseVH) dispatcher.target).itemView;
      HostActivity hostActivity = null;
      InboxAbilityCenter$IInboxFragmentAbility ability = AbilityRegistry.getAbility(AbilityScope.fromView(itemView, null), InboxAbilityCenter$IInboxFragmentAbility.class, null);
      // When the inbox ability reports unread messages, nothing else runs and the press is left
      // unconsumed.
      if (ability != null && ability.hasUnreadMessages()) {
         return false;
      }

      SessionListBaseVH holder = (SessionListBaseVH) dispatcher.target;
      ChatSession session = holder.session;
      if (session == null) {
         return false;
      }

      // If the holder handles the press itself, the tracking and entrance steps below are skipped.
      if (holder.handleLongPress(session)) {
         return true;
      }

      ChatSharedStores.getSharedStore();
      InboxEntranceBase entrance = InboxSessionMediator.entranceFor(session);
      RecyclerView.ViewHolder viewHolder = (SessionListBaseVH) dispatcher.target;
      if (LongPressCancelConfig.isEnabled()) {
         Fragment fragment = FragmentFinder.findFragment(viewHolder.itemView);
         if (fragment != null) {
            // Cancel the touch sequence the hosting fragment is still tracking.
            long uptimeMillis = SystemClock.uptimeMillis();
            // The cancel event uses the current uptime as both its down time and its event time.
            // It is delivered only if the fragment has a view.
            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
               fragmentView.dispatchTouchEvent(event);
            }
         }
      }

      HostActivity currentActivity = ((SessionListBaseVH) dispatcher.target).getHostActivity();
      // The tracker records whether the holder had a host activity, at the sample rate read from
      // the settings value.
      ServiceManager.get().getService(IDMResourceLoadService.class).getTracker().reportEvent("action_handler_fragment", ((SessionListBaseVH) dispatcher.target).getPageKey(), "long_click", currentActivity != null, null, ((Number) AdSettingsSecondary.sampleRate.getValue()).doubleValue());
      // The holder's activity is used only when both fragment-manager checks pass. Otherwise the
      // top page's activity is resolved instead, and hostActivity stays null if any step of that
      // lookup yields null.
      if (currentActivity != null && !currentActivity.getSupportFragmentManager().LJL() && currentActivity.getSupportFragmentManager().LJJLIIIJLJLI() != null) {
         hostActivity = currentActivity;
      } else {
         // Fall back to the top activity of the page stack.
         ScenePageHost topPage = ActivityStack2.getTop();
         if (topPage != null) {
            Activity topActivity = topPage.getActivity();
            if (topActivity != null) {
               Activity resolvedActivity = ActivityResolver2.findActivity(topActivity);
               if (resolvedActivity != null) {
                  hostActivity = ActivityResolver2.toHostActivity(resolvedActivity);
               }
            }
         }
      }

      // From here on the press always counts as consumed. A missing entrance or host activity only
      // skips onViewShow.
      if (entrance != null) {
         if (hostActivity == null) {
            return true;
         }

         entrance.onViewShow(session, hostActivity, ((SessionListBaseVH) dispatcher.target).itemView);
      }

      return true;
   }

   public static final boolean onLongClick2(LongClickDispatcher3 dispatcher, View view) {
      // The press is forwarded only if the item view accepts long clicks, and the item view's own
      // result becomes the return value.
      if (((SessionListBaseVH) dispatcher.target).itemView.isLongClickable()) {
         return ((SessionListBaseVH) dispatcher.target).itemView.performLongClick();
      } else {
         return false;
      }
   }

   public static final boolean onLongClick3(LongClickDispatcher3 dispatcher, View view) {
      // Unlike kind 2, the press is forwarded without checking isLongClickable.
      return ((SessionListIMBaseVH) dispatcher.target).itemView.performLongClick();
   }

   public static final boolean onLongClick4(LongClickDispatcher3 dispatcher, View view) {
      ((Function0) dispatcher.target).invoke();
      return true;
   }

   public static final boolean onLongClick5(LongClickDispatcher3 dispatcher, View view) {
      SelectorContactItem item = (SelectorContactItem) ((SelectorListContactCell) dispatcher.target).getItem();
      // Both branches return true, so the press is consumed even when the cell has no item to
      // select.
      if (item != null) {
         item.select();
         return true;
      } else {
         return true;
      }
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (this.kind) {
      case 0:
         return onLongClick0(this, view);
      case 1:
         return onLongClick1(this, view);
      case 2:
         return onLongClick2(this, view);
      case 3:
         return onLongClick3(this, view);
      case 4:
         return onLongClick4(this, view);
      case 5:
         return onLongClick5(this, view);
      default:
         return false;
      }
   }
}

/*
 * Builds the ordered list of serialized filter-tab names for the business inbox from a remote
 * setting, falling back to a built-in default. It always starts with ALL_FOR_BUSINESS, always
 * holds SPAM, and offers SERVICE_PLUS only when the user and an experiment allow it.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.ArrayList;

public final class InboxFilterItems {
   /**
    * Default order, used when the setting is absent or empty. ALL_FOR_BUSINESS is first and SPAM
    * last, the same places the method enforces on configured lists.
    */
   public static final ArrayList<String> DEFAULT_FILTER_ITEMS = ListUtils9.toArrayList(new String[]{FilterTabType.ALL_FOR_BUSINESS.getSerializedName(), FilterTabType.UNREAD.getSerializedName(), FilterTabType.STARRED.getSerializedName(), FilterTabType.AD.getSerializedName(), FilterTabType.SERVICE_PLUS.getSerializedName(), FilterTabType.LEAD.getSerializedName(), FilterTabType.UNANSWERED.getSerializedName(), FilterTabType.SPAM.getSerializedName()});

   public static ArrayList getFilterItems() {
      SettingsManager settings = SettingsManager.LIZLLL();
      ArrayList<String> defaults = DEFAULT_FILTER_ITEMS;
      ArrayList<String> configured = (ArrayList)settings.LJIIIIZZ("tt_im_business_inbox_filter_item_list", ArrayList.class, defaults);
      ArrayList<String> items = configured;
      if(configured == null || configured.isEmpty()) {
         items = defaults;
      }

      // After the fallback, items may be DEFAULT_FILTER_ITEMS itself, so copying it keeps the adds
      // and removes below from changing the shared defaults.
      items = new ArrayList<String>(items);
      // For example, a configured list of UNREAD and STARRED becomes ALL_FOR_BUSINESS, UNREAD,
      // STARRED, SPAM after these two checks.
      if(!items.contains(FilterTabType.ALL_FOR_BUSINESS.getSerializedName())) {
         ListProtector.add(items, 0, FilterTabType.ALL_FOR_BUSINESS.getSerializedName());
      }

      if(!items.contains(FilterTabType.SPAM.getSerializedName())) {
         items.add(FilterTabType.SPAM.getSerializedName());
      }

      // The Service Plus tab stays only when the entrance is available and the experiment enables it.
      IIMBusinessChatService service = BusinessChatServiceHolder.instance;
      if(service != null) {
         ChatPermissionChecker checker = service.getProductService();
         if(checker != null) {
            if(checker.canShowEntrance(CurrentUserHolder.getCurrentUser())) {
               // An experiment value of 0 drops the tab even for an allowed user, while a value of
               // 1 or more keeps it.
               if(((Number)ExperimentValues.getValue(ServicePlusTabExp.INSTANCE)).intValue() < 1) {
                  items.remove(FilterTabType.SERVICE_PLUS.getSerializedName());
               }
            } else {
               items.remove(FilterTabType.SERVICE_PLUS.getSerializedName());
            }
         } else {
            items.remove(FilterTabType.SERVICE_PLUS.getSerializedName());
         }
      } else {
         items.remove(FilterTabType.SERVICE_PLUS.getSerializedName());
      }

      return new ArrayList(items);
   }
}

/*
 * Rearranges the gift panel's item list around special gifts: the user's level-up gift, the
 * current live goal's gift, frequently used gifts and a stored default dialog gift. The methods
 * change the lists passed in rather than copies of them. itemList is the list being arranged, and
 * itemListForService2 is searched when a wanted gift is not found in it. Strategy settings checked
 * at the start of insertLevelUpGift and moveLiveGoalGift turn those steps off.
 * addFrequentlyUsedGifts works on raw gift pages rather than on items.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings;
import com.bytedance.android.livesdk.livesetting.performance.LiveGiftHighlightGoalEnabledSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class FreqGiftHelper {
  /**
   * Inserts the level-up gift at index 2, so itemList must already hold at least two items or
   * LinkedList.add throws IndexOutOfBoundsException. After the insert, the first favourite gift
   * with the same id is flagged as displayed on the panel.
   */
  public static final void insertLevelUpGift(
      GiftPage firstPage,
      LinkedList<BaseGiftItem2<? extends LinkBase>> itemList,
      Function1<? super Gift, ? extends BaseGiftItem2<? extends LinkBase>> mapper) {
    if (LiveGiftClientForceInsertMigrateSettings.INSTANCE.enableStrategyForceInsertLevelUpGame()) {
      return;
    }
    if (!ServiceLocator26.getService(IGiftService.class).shouldForceInsertLevelUpGift()) {
      return;
    }

    Gift userGift = GiftManager.inst().getUserLevelUpgradeGift();
    if (userGift == null) {
      return;
    }
    itemList.add(2, mapper.invoke(userGift));
    // A null favourites list ends the method, but the inserted item stays in place.
    List<Gift> favouriteGifts = firstPage.favouriteGifts;
    if (favouriteGifts == null) {
      return;
    }
    Gift curFavouriteGift = null;
    for (Gift favoriteGift : favouriteGifts) {
      if (favoriteGift.id != userGift.id) {
        continue;
      }
      curFavouriteGift = favoriteGift;
      break;
    }
    Gift it = curFavouriteGift;
    if (it != null) {
      it.isDisplayedOnPanel = true;
    }
  }

  /**
   * Moves the unfinished sub-goal gift of the current live goal to a target index and returns its
   * id, or -1 when there is nothing to move. The target is goalPosition plus the count of
   * banner-like rows plus the number of force-inserted gifts. For example, goalPosition 1, two
   * banner rows and one forced gift give index 4.
   */
  public static final long moveLiveGoalGift(
      LinkedList itemList,
      LinkedList itemListForService2,
      List favoriteGifts,
      List frequentlyUsedGifts,
      List giftForceInsert2,
      boolean mergeExistLiveGift) {
    int goalPosition = LiveGiftHighlightGoalEnabledSetting.INSTANCE.getValue().goalPosition;
    if (LiveGiftClientForceInsertMigrateSettings.INSTANCE.enableStrategyForceInsertLiveGoal()) {
      return -1L;
    }
    LiveGoal goal = LiveGoalUtils.getCurrentGoalGift().goal;
    if (goal == null) {
      return -1L;
    }
    SubGoalState subGoalState = goal.findUnfinishedSubGoal();
    if (subGoalState == null) {
      return -1L;
    }
    long finalGiftId = subGoalState.giftId;

    // Banners and similar non-gift rows in front shift the goal gift's position
    int bannerCount = 0;
    // Every tip, banner, badge and placeholder row anywhere in itemList is counted. The
    // ++bannerCount < 0 test guards the int counter against overflow.
    if (!itemList.isEmpty()) {
      Iterator iterator = itemList.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        if ((element instanceof GiftTipItem
            || element instanceof GiftBannerItem
            || element instanceof GiftBadgeItem
            || element instanceof GiftPlaceholderItem)
            && ++bannerCount < 0) {
          ListUtils16.throwCountOverflow();
          throw null;
        }
      }
    }

    int num = goalPosition + bannerCount + giftForceInsert2.size();
    // The lists are checked with a boxed Long, so they must hold Long ids for a match. A goal gift
    // already among the favourites or frequent gifts is not moved.
    if (favoriteGifts.contains(finalGiftId) || frequentlyUsedGifts.contains(finalGiftId)) {
      return -1L;
    }

    // Finds the index of the first item with the goal id whose type is not 17, or -1 if there is
    // none. Null entries are skipped but still counted, so the index stays aligned with itemList.
    int specialGoalIndex = 0;
    Iterator indexFind = itemList.iterator();
    while (true) {
      if (!indexFind.hasNext()) {
        specialGoalIndex = -1;
        break;
      }
      BaseGiftItem2 item = (BaseGiftItem2) indexFind.next();
      if (item != null && item.getId() == finalGiftId && item.type != 17) {
        break;
      }
      specialGoalIndex++;
    }
    int i = specialGoalIndex;
    if (i == num) {
      return -1L;
    }

    // If the gift is missing from itemList, or merging is requested, the first matching item from
    // itemListForService2 is inserted at num, and any displayed copy is removed first. num must
    // not exceed the list size after the removal. If no service item matches, nothing changes but
    // the id is still returned.
    if (i == -1 || mergeExistLiveGift) {
      Iterator specialGift = itemListForService2.iterator();
      while (specialGift.hasNext()) {
        Object element = specialGift.next();
        BaseGiftItem2 item = (BaseGiftItem2) element;
        if (item == null || item.getId() != finalGiftId) {
          continue;
        }
        if (i != -1) {
          itemList.remove(i);
        }
        itemList.add(num, element);
        return finalGiftId;
      }
      return finalGiftId;
    }
    // The removal happens first, so num applies to the shortened list. For example, moving from
    // index 6 to 4 places the item before what was at index 4.
    Object specialGift = itemList.get(i);
    itemList.remove(i);
    itemList.add(num, specialGift);
    return finalGiftId;
  }

  /**
   * Makes each page's frequently used gifts appear in that page's gift list by inserting, at index
   * 0, every frequent gift whose id is not already among the page's gifts. The id set is built
   * before any insert, so a frequent gift listed twice is inserted twice. Pages with no frequent
   * gifts or no gifts are skipped.
   */
  public static final void addFrequentlyUsedGifts(GiftListResult result) {
    List<GiftPage> list = result.giftPages;
    if (list == null || list.isEmpty()) {
      return;
    }
    for (GiftPage giftPage : list) {
      List frequentGifts = giftPage.frequentlyUsedGifts;
      ArrayList frequentIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(frequentGifts, 10));
      for (Gift simiGift : (List<Gift>) frequentGifts) {
        frequentIds.add(Long.valueOf(simiGift.id));
      }

      List list3 = giftPage.gifts;
      if (frequentGifts.isEmpty() || list3 == null || list3.isEmpty()) {
        continue;
      }
      ArrayList giftIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list3, 10));
      for (Gift giftItem : (List<Gift>) list3) {
        giftIds.add(Long.valueOf(giftItem.id));
      }

      Set giftIdSet = ListUtils17.toSet(giftIds);
      Iterator iterator = new ChainIterator<>(frequentGifts).iterator();
      while (iterator.hasNext()) {
        Gift simiGift = (Gift) iterator.next();
        if (!giftIdSet.contains(simiGift.id)) {
          ListProtector.add(list3, 0, simiGift);
        }
      }
    }
  }

  /**
   * Brings up to four frequently used gifts to the front of itemList and returns
   * frequentlyUsedGifts itself, trimmed and reordered in place. That list must be an ArrayList
   * because of the cast below. The method returns a new empty list when frequentlyUsedGifts or
   * itemList is empty.
   */
  public static final List<Long> reorderFrequentGifts(
      LinkedList<BaseGiftItem2<? extends LinkBase>> itemList,
      LinkedList<BaseGiftItem2<? extends LinkBase>> itemListForService2,
      List<Long> frequentlyUsedGifts) {
    List<Long> previousUsedGift = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(
        frequentlyUsedGifts, 10));
    ArrayList<Long> frequencyGifts = (ArrayList<Long>) frequentlyUsedGifts;
    for (Number it : frequencyGifts) {
      previousUsedGift.add(Long.valueOf(it.longValue()));
    }
    if (frequencyGifts.isEmpty() || itemList.isEmpty()) {
      return new ArrayList<>();
    }

    Set frequentSet = ListUtils17.toMutableSet(frequentlyUsedGifts);

    ArrayList<Long> itemIds = new ArrayList<>();
    for (BaseGiftItem2<? extends LinkBase> baseGiftItem2 : itemList) {
      if (baseGiftItem2 != null) {
        Long l = baseGiftItem2.getId();
        if (l != null) {
          itemIds.add(l);
        }
      }
    }
    Set itemIdSet = ListUtils17.toSet(itemIds);

    ArrayList<Long> serviceIds = new ArrayList<>();
    for (BaseGiftItem2<? extends LinkBase> baseGiftItem2 : itemListForService2) {
      if (baseGiftItem2 != null) {
        Long l = baseGiftItem2.getId();
        if (l != null) {
          serviceIds.add(l);
        }
      }
    }
    Set repertoryIds = ListUtils17.toSet(serviceIds);

    // Move the default dialog gift to the front of the frequently used gifts
    long goal = GiftSettingsStore.getLong(DisplayUtils3.getHostContext(), "default_dialog_item");
    // A stored id of 0 skips this step, and so does a default gift found in itemListForService2. A
    // default gift that is already frequent is moved to the head. If it is not frequent but is
    // displayed in itemList, its id is prepended, which makes the list one longer.
    if (goal != 0L && !repertoryIds.contains(goal)) {
      if (frequentSet.contains(goal)) {
        Long found = null;
        for (Long element : frequencyGifts) {
          if (goal != element.longValue()) {
            continue;
          }
          found = element;
          break;
        }
        if (found != null) {
          frequencyGifts.remove(found);
          ListProtector.add(frequentlyUsedGifts, 0, found);
          frequentSet.add(goal);
        }
      } else if (itemIdSet.contains(goal)) {
        BaseGiftItem2 defaultGiftItem = null;
        for (BaseGiftItem2<? extends LinkBase> baseGiftItem2 : itemList) {
          if (baseGiftItem2 == null || baseGiftItem2.getId() != goal) {
            continue;
          }
          defaultGiftItem = baseGiftItem2;
          break;
        }
        if (defaultGiftItem != null) {
          ListProtector.add(frequentlyUsedGifts, 0, defaultGiftItem.getId());
          frequentSet.add(goal);
        }
      }
    }
    // Removes ids from the tail until four remain, so a prepended default gift can push out the
    // last frequent id. For example, six ids lose their last two.
    while (frequencyGifts.size() > 4) {
      long frequentlyUsedGift = ((Number) ListUtils14.removeLast(frequentlyUsedGifts)).longValue();
      frequentSet.remove(frequentlyUsedGift);
    }

    // Each id is looked up first in itemList, where the match is removed, and then in
    // itemListForService2. The item found is inserted at index 0, so each later insert lands ahead
    // of earlier ones. Ids found in neither list are skipped.
    Iterator frequentIterator = new ChainIterator<>(frequentlyUsedGifts).iterator();
    while (frequentIterator.hasNext()) {
      long it = ((Number) frequentIterator.next()).longValue();
      Object gift2 = null;
      for (Object candidate : itemList) {
        BaseGiftItem2 baseGiftItem2 = (BaseGiftItem2) candidate;
        if (baseGiftItem2 == null || baseGiftItem2.getId() != it) {
          continue;
        }
        gift2 = candidate;
        break;
      }
      if (gift2 != null) {
        itemList.remove(gift2);
      } else {
        for (Object candidate : itemListForService2) {
          BaseGiftItem2 it2 = (BaseGiftItem2) candidate;
          if (it2 == null || it2.getId() != it) {
            continue;
          }
          gift2 = candidate;
          break;
        }
      }
      if (gift2 != null) {
        ((LinkedList) itemList).add(0, gift2);
      }
    }
    return frequentlyUsedGifts;
  }
}

/*
 * Builds the panel layout picker items and works out how many positions each layout allows.
 * buildLayoutItems gathers LayoutInfo4 entries from feature flags, the market layout switch and
 * the remembered non-basic type. It then sorts them with a map from each configured type to its
 * index. Availability and maximum positions compare a type's fallback or configured size against
 * the last linked index taken from the multi-guest service. lastLayoutType is static state shared
 * by every call.
 */
package app.ui;

import Y.AComparatorS501S0100000_13;
import Y.AObjectS367S0100000_5;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiGuestPanelLayoutTypeListConfigSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting;

public final class PanelLayoutUtils {
    public static final PanelLayoutUtils INSTANCE = new PanelLayoutUtils();
    /**
     * Null until buildLayoutItems sees a current type above 0 outside 1 to 5. After that it keeps
     * the latest such type and is used as the default extra item.
     */
    public static Integer lastLayoutType;

    /**
     * When layout function 1 is on, adds items for types 1, 2, 4, 5 and 3 in that order. Type 1 is
     * always enabled, and it is left out when z2 is true. z picks the dark drawable variants. The
     * list must be an ArrayList.
     */
    public static void addLayoutItems(List list, boolean z, boolean z2) {
        boolean hasLayoutFunction = MultiGuestLayoutFlags.hasLayoutFunction(1);
        if (hasLayoutFunction) {
            if (!z2) {
                LayoutInfo4 layoutInfo4 = new LayoutInfo4(true, 1, DisplayUtils3.getStringResource(R.string.wjw), z ? R.drawable.f4_ : R.drawable.f3w);
                ((ArrayList) list).add(layoutInfo4);
            }
            LayoutInfo4 layoutInfo42 = new LayoutInfo4(isLayoutAvailable(2), 2, DisplayUtils3.getStringResource(R.string.wjv), z ? R.drawable.f49 : R.drawable.f3z);
            ArrayList arrayList = (ArrayList) list;
            arrayList.add(layoutInfo42);
            arrayList.add(new LayoutInfo4(isLayoutAvailable(4), 4, DisplayUtils3.getStringResource(R.string.wju), z ? R.drawable.f48 : R.drawable.f3x));
            arrayList.add(new LayoutInfo4(isLayoutAvailable(5), 5, DisplayUtils3.getStringResource(R.string.wjs), z ? R.drawable.f46 : R.drawable.f3s));
            arrayList.add(new LayoutInfo4(isLayoutAvailable(3), 3, DisplayUtils3.getStringResource(R.string.wjt), z ? R.drawable.f47 : R.drawable.f3u));
        }
    }

    /**
     * When layout function 7 is on, adds items for type 6, type 11 (only when the market switch is
     * above 1) and type 7.
     */
    public static void addFallbackLayoutItems(List list, boolean z) {
        boolean hasLayoutFunction = MultiGuestLayoutFlags.hasLayoutFunction(7);
        if (hasLayoutFunction) {
            LayoutInfo4 layoutInfo4 = new LayoutInfo4(isLayoutAvailable(6), 6, DisplayUtils3.getStringResource(R.string.wjy), z ? R.drawable.f45 : R.drawable.f3r);
            ArrayList arrayList = (ArrayList) list;
            arrayList.add(layoutInfo4);
            if (LayoutMarketSwitch.getMarketLayoutEnable() > 1) {
                arrayList.add(new LayoutInfo4(isLayoutAvailable(11), 11, DisplayUtils3.getStringResource(R.string.wjn), z ? R.drawable.f4c : R.drawable.f42));
            }
            arrayList.add(new LayoutInfo4(isLayoutAvailable(7), 7, DisplayUtils3.getStringResource(R.string.wjf), z ? R.drawable.f4a : R.drawable.f3q));
        }
        // The type 12 item depends only on the market switch, not on layout function 7.
        if (LayoutMarketSwitch.getMarketLayoutEnable() > 1) {
            LayoutInfo4 layoutInfo42 = new LayoutInfo4(isLayoutAvailable(12), 12, DisplayUtils3.getStringResource(R.string.wjg), z ? R.drawable.f4b : R.drawable.f41);
            ((ArrayList) list).add(layoutInfo42);
        }
    }

    /**
     * Types 2 and 3 give 8 with the grid panel on and 6 without it, type 6 gives 9, and every
     * other type gives 8.
     */
    public static int getFallbackPosition(int i) {
        if (i != 2 && i != 3) {
            return i != 6 ? 8 : 9;
        }
        return GridSettingHelper.isGridPanelEnabled(MultiGuestUtilKt.isFeatureEnabled()) ? 8 : 6;
    }

    /**
     * Returns the linked count minus one, or -1 with no cached controller, so that every layout
     * counts as available.
     */
    public static int getLastLinkedIndex() {
        LinkRoomController controller = ServiceLocator7.getMultiGuestV3Service().cacheMode();
        int linkedCount;
        if (controller != null) {
            linkedCount = controller.getLinkedCount();
        } else {
            linkedCount = 0;
        }
        return linkedCount - 1;
    }

    /**
     * Takes maxPosition from the first anchor setting whose type matches, or uses the fallback
     * plus one, then raises it for current links. Each getLastLinkedIndex call queries the service
     * again.
     */
    public static int getMaxPosition(int i) {
        Object obj;
        int fallbackPosition;
        Iterator iterator = LinkMicManager.getInstance().getPanelController().getLayoutConfig().panelLayoutTypeSetting.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((AnchorPanelLayoutTypeSetting) obj).panelLayoutType == i) {
                break;
            }
        }
        AnchorPanelLayoutTypeSetting anchorPanelLayoutTypeSetting = (AnchorPanelLayoutTypeSetting) obj;
        if (anchorPanelLayoutTypeSetting != null) {
            fallbackPosition = anchorPanelLayoutTypeSetting.maxPosition;
        } else {
            fallbackPosition = getFallbackPosition(i) + 1;
        }
        // For example, type 6 with no setting gives 10. With 12 links the index is 11, and 9 is
        // less than 11, but candidates 5 and 9 are both below 11, so 10 is returned.
        if (fallbackPosition - 1 < getLastLinkedIndex()) {
            for (Object next : getLayoutTypesForPosition(i)) {
                int intValue = ((Number) next).intValue();
                if (intValue >= getLastLinkedIndex()) {
                    return 1 + intValue;
                }
            }
        }
        return fallbackPosition;
    }

    /**
     * Returns ascending candidate values for each type; types not listed, including 1, 2, 4 and 8,
     * get an empty list and so are never raised.
     */
    public static List getLayoutTypesForPosition(int i) {
        switch (i) {
            case 3:
                if (GridSettingHelper.isGridPanelEnabled(MultiGuestUtilKt.isFeatureEnabled())) {
                    return ListUtils16.listOf(new Integer[]{4, 6, 8});
                }
                return ListUtils16.listOf(new Integer[]{4, 6});
            case 5:
                return ListUtils16.listOf(new Integer[]{2, 3, 4, 5, 8});
            case 6:
                return ListUtils16.listOf(new Integer[]{5, 9});
            case 7:
                return ListUtils16.listOf(new Integer[]{6, 8});
            case 9:
            case 10:
                return Collections.singletonList(8);
            case 11:
                return ListUtils16.listOf(new Integer[]{4, 8});
            case 12:
                return ListUtils16.listOf(new Integer[]{6, 8});
            default:
                return EmptyListHolder.INSTANCE;
        }
    }

    /**
     * Produces the sorted picker items. z drops the type 1 item. function0 can supply the extra
     * type to show, and function02, if given, runs in place of the lastLayoutType refresh.
     */
    public static List buildLayoutItems(Context context, boolean z, Function0 function0, Function0 function02) {
        boolean z2;
        // With the gate on and no preview on top, only types 9 and 10 are offered, and they have
        // no dark-mode drawables.
        if (FeatureGate65.isEnabled() && !LiveUtilsKt.isPreviewOnTop()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new LayoutInfo4(isLayoutAvailable(9), 9, DisplayUtils3.getStringResource(R.string.wmo), R.drawable.f43));
            arrayList.add(new LayoutInfo4(isLayoutAvailable(10), 10, DisplayUtils3.getStringResource(R.string.wmp), R.drawable.f44));
            // Order items by their index in the configured layout type list.
            Iterable withIndex = new IndexedIterable(new AObjectS367S0100000_5(MultiGuestPanelLayoutTypeListConfigSetting.INSTANCE.getValue(), 2));
            // Maps each configured value to its index with a capacity of at least 16; a duplicate
            // value keeps its last index.
            int capacity = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(withIndex, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
            Iterator it = withIndex.iterator();
            while (true) {
                IndexingIterator indexingIterator = (IndexingIterator) it;
                if (!indexingIterator.hasNext()) {
                    break;
                }
                IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                linkedHashMap.put(indexedValue.getValue(), Integer.valueOf(indexedValue.getIndex()));
            }
            return ListUtils17.sortedWith(new AComparatorS501S0100000_13(linkedHashMap, 1), arrayList);
        }
        ArrayList arrayList = new ArrayList();
        // Dark mode applies only with a context and outside the video page.
        if (context != null && !LiveUtilsKt.isVideoPage()) {
            z2 = ThemeUtils.isDarkMode(context);
        } else {
            z2 = false;
        }
        addLayoutItems(arrayList, z2, z);
        // When the market switch is above 0, one extra item for the chosen type replaces the
        // fallback items 6, 7, 11 and 12.
        if (LayoutMarketSwitch.getMarketLayoutEnable() > 0) {
            if (function02 != null) {
                function02.invoke();
            } else {
                int layoutType;
                if (LiveUtilsKt.isPreviewOnTop()) {
                    PreviewLayoutInfo previewLayoutInfo = PreviewLayoutStore.getLayoutInfo();
                    if (previewLayoutInfo != null && previewLayoutInfo.layoutType != null) {
                        layoutType = previewLayoutInfo.layoutType;
                    } else {
                        // A preview with no layout type counts as type 1, which leaves
                        // lastLayoutType unchanged.
                        layoutType = 1;
                    }
                } else {
                    layoutType = LinkMicManager.getInstance().getPanelController().getPanelLayoutType();
                }
                // Only layout types beyond the basic ones are remembered.
                lastLayoutType = layoutType != 1 && layoutType != 2 && layoutType != 4 && layoutType != 5 && layoutType != 3
                        && layoutType > 0 ? Integer.valueOf(layoutType) : lastLayoutType;
            }
            // With neither a supplier result nor a remembered type, no extra item is added.
            Integer num = function0 != null ? (Integer) function0.invoke() : lastLayoutType;
            if (num != null) {
                int intValue = num.intValue();
                LayoutInfo4 layoutInfo4 = null;
                // Types 1 to 7, 11 and 12 each map to one item; 8, 9, 10 and any other value add
                // nothing.
                if (intValue != 11) {
                    if (intValue != 12) {
                        switch (intValue) {
                            case 1:
                                layoutInfo4 = new LayoutInfo4(true, 1, DisplayUtils3.getStringResource(R.string.wjw), z2 ? R.drawable.f4_ : R.drawable.f3w);
                                break;
                            case 2:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(2), 2, DisplayUtils3.getStringResource(R.string.wjv), z2 ? R.drawable.f49 : R.drawable.f3z);
                                break;
                            case 3:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(3), 3, DisplayUtils3.getStringResource(R.string.wjt), z2 ? R.drawable.f47 : R.drawable.f3u);
                                break;
                            case 4:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(4), 4, DisplayUtils3.getStringResource(R.string.wju), z2 ? R.drawable.f48 : R.drawable.f3x);
                                break;
                            case 5:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(5), 5, DisplayUtils3.getStringResource(R.string.wjs), z2 ? R.drawable.f46 : R.drawable.f3s);
                                break;
                            case 6:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(6), 6, DisplayUtils3.getStringResource(R.string.wjy), z2 ? R.drawable.f45 : R.drawable.f3r);
                                break;
                            case 7:
                                layoutInfo4 = new LayoutInfo4(isLayoutAvailable(7), 7, DisplayUtils3.getStringResource(R.string.wjf), z2 ? R.drawable.f4a : R.drawable.f3q);
                                break;
                        }
                    } else {
                        layoutInfo4 = new LayoutInfo4(isLayoutAvailable(12), 12, DisplayUtils3.getStringResource(R.string.wjg), z2 ? R.drawable.f4b : R.drawable.f41);
                    }
                } else {
                    layoutInfo4 = new LayoutInfo4(isLayoutAvailable(11), 11, DisplayUtils3.getStringResource(R.string.wjn), z2 ? R.drawable.f4c : R.drawable.f42);
                }
                if (layoutInfo4 != null) {
                    arrayList.add(layoutInfo4);
                }
            }
        } else {
            addFallbackLayoutItems(arrayList, z2);
        }
        // Rebuilds the same value-to-index map, but passes 3 to the comparator instead of 1.
        Iterable withIndex2 = new IndexedIterable(new AObjectS367S0100000_5(MultiGuestPanelLayoutTypeListConfigSetting.INSTANCE.getValue(), 2));
        int capacity2 = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(withIndex2, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        Iterator it2 = withIndex2.iterator();
        while (true) {
            IndexingIterator indexingIterator2 = (IndexingIterator) it2;
            if (!indexingIterator2.hasNext()) {
                break;
            }
            IndexedValue indexedValue2 = (IndexedValue) indexingIterator2.next();
            linkedHashMap2.put(indexedValue2.getValue(), Integer.valueOf(indexedValue2.getIndex()));
        }
        return ListUtils17.sortedWith(new AComparatorS501S0100000_13(linkedHashMap2, 3), arrayList);
    }

    /**
     * For example, with 8 links the index is 7, so type 2 without the grid panel (fallback 6) is
     * unavailable while type 6 (fallback 9) is available.
     */
    public static boolean isLayoutAvailable(int i) {
        return getFallbackPosition(i) >= getLastLinkedIndex();
    }
}

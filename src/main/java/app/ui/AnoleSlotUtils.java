/*
 * Answers whether an Aweme's raw ad declares a given slot id among its Anole components.
 * getSlotIdList gathers the slot ids of the components, and containsSlotId turns a missing list or
 * an empty query into false.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class AnoleSlotUtils {
    /**
     * Example: components with slot ids "s1" and "s2" give true for "s1" and false for "s3". A
     * null or empty slotID gives false even when a component holds an empty slot id.
     */
    public static final boolean containsSlotId(
            Aweme aweme, String slotID
    ) {
        List slotIdList = getSlotIdList(aweme);
        if (slotIdList == null)
            return false;

        if (slotID != null && slotID.length() != 0)
            return slotIdList.contains(slotID);
        return false;
    }

    /**
     * Returns null when there is no raw ad, Anole model or component map, and an empty list when
     * no entry is usable. Null components and null slot ids are skipped, duplicates are kept, and
     * the order follows the map's iteration. aweme itself is dereferenced, so it must not be null.
     */
    private static List<String> getSlotIdList(Aweme aweme) {
        AwemeRawAd rawAd = aweme.getAwemeRawAd();
        ArrayList<String> slotIdList = null;
        if (rawAd != null) {
            AnoleModel anole = rawAd.getAnoleModel();
            if (anole != null) {
                Map<String, AnoleComponentModel> componentMap = (Map) anole.getComponents();
                if (componentMap != null) {
                    ArrayList<String> idList = new ArrayList<>();
                    Iterator iterator = componentMap.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Entry entry = (Entry) iterator.next();
                        AnoleComponentModel component = (AnoleComponentModel) entry.getValue();
                        if (component != null) {
                            String componentSlotId = component.getSlotID();
                            if (componentSlotId != null) {
                                idList.add(componentSlotId);
                            }
                        }
                    }

                    slotIdList = new ArrayList<>(idList);
                }
            }
        }

        return slotIdList;
    }
}

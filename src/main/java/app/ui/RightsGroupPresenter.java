/*
 * Presents a group of rights items inside a view group and reports their tracking extras.
 * collectRights pairs each child view with the item at the same index and parses the extra JSON of
 * laid-out items into maps. It stores them as one JSON list under "rights_content_new".
 * refreshRights caches that result in rightsContent once per visibility change, and
 * getPrimaryParams serves the cache only while the view shows. getExtraParams recomputes on each
 * call.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.UserRightDaInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.UserRightItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base presenter for a group of rights items. It reports the parsed tracking extras
 * of the laid-out items under "rights_content_new".
 */
public abstract class RightsGroupPresenter<T extends ViewGroup> extends FadeableView<T, GroupData> implements MutableKeyValueSource {
    /**
     * collectRights pairs item i with child i of the view.
     */
    public final ArrayList<UserRightItem> rightItems = new ArrayList();
    public RightsPanelStyle styleConfig = new PanelStyleConfig();
    public final Map<String, String> rightsContent = new LinkedHashMap();
    /**
     * Starts true so the first refreshRights fills the cache; it is set again whenever visibility
     * actually changes.
     */
    public boolean pendingRefresh = true;

    public RightsGroupPresenter(T view) {
        super(view);
    }

    @Override
    public final Map<String, String> getPrimaryParams() {
        // Hidden or fully transparent views report an empty map, even when the cache holds data.
        return (isVisible() && this.view.getAlpha() > 0.0f) ? this.rightsContent : MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, String> getExtraParams() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        collectRights(linkedHashMap);
        return linkedHashMap;
    }

    @Override
    public final void refreshRights() {
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            // Writes into the existing map without clearing it; if the group is hidden or has no
            // pairs, the previous value remains.
            collectRights(this.rightsContent);
        }
    }

    @Override
    public final boolean setVisible(boolean visible) {
        boolean changed = super.setVisible(visible);
        if (changed) {
            this.pendingRefresh = true;
        }
        return changed;
    }

    public final void collectRights(Map<String, String> destination) {
        ArrayList arrayList = new ArrayList();
        int visibleCount = 0;
        if (isVisible()) {
            int childCount = ((ViewGroup) this.view).getChildCount();
            // Stops at the shorter of child count and item list, e.g. 4 children and 3 items give
            // 3 iterations.
            for (int i = 0; i < childCount && i < this.rightItems.size(); i++) {
                // Zero-width children are treated as not laid out and add no entry.
                if (((ViewGroup) this.view).getChildAt(i).getWidth() > 0) {
                    UserRightItem right = (UserRightItem) SafeListUtils.getOrNull(i, this.rightItems);
                    if (right != null) {
                        UserRightDaInfo daInfo = right.daInfo;
                        if (daInfo != null) {
                            String extra = daInfo.extra;
                            Object parsedRight = null;
                            try {
                                Gson gson = JsonMapUtils.getGson();
                                EcInitConfig ecInitConfig = EcInitConfigStore.getEcInitConfig();
                                // The map type comes from Kotlin reflection when enabled, else from the TypeToken
                                Type type = (ecInitConfig == null || !ecInitConfig.kotlinTypeOfEnable) ? new RightsMapTypeToken().getType() : TypeUtils.toJavaType(ReflectionFactoryHolder.typeOf(HashMap.class, TypeProjections.invariant(ReflectionFactoryHolder.nullableTypeOf(String.class)), TypeProjections.invariant(ReflectionFactoryHolder.nullableTypeOf(String.class))));
                                Object parsed = GsonProtectorUtils.fromJson(gson, extra, type);
                                // Only HashMap results are kept; anything else, or the exception
                                // caught below, drops this item.
                                if (parsed instanceof HashMap) {
                                    parsedRight = parsed;
                                }
                            } catch (s e) {
                                // unparsable extras are skipped
                            }
                            if (parsedRight != null) {
                                arrayList.add(parsedRight);
                            }
                        }
                    }
                }
                // Counts every iterated pair, laid out or not, so the key is written whenever at
                // least one pair exists, possibly as an empty list.
                visibleCount++;
            }
            if (visibleCount > 0 && destination != null) {
                destination.put("rights_content_new", JsonMapUtils.toJson(arrayList));
            }
        }
    }
}

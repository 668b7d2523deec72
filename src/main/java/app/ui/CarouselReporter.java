/*
 * Builds analytics payloads for the carousel: show events for a tab, impression events for an
 * effect and scroll events between positions. Show and impression events go through the given
 * EffectPanelReporter, and scroll events go through CarouselAnalytics with its common parameters.
 * The shared reportedEffectIds set lets callers report a show only once per effect id.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class CarouselReporter {

    /**
     * Static and concurrent, so the set is shared by all callers for the process lifetime; callers
     * add ids themselves after reporting.
     */
    public static final Set<String> reportedEffectIds = Collections.newSetFromMap(new ConcurrentHashMap());

    public static void reportCarouselShow(int position, PropFromGroupModel group, EffectPanelReporter reporter,
                                          CarouselTab tab, boolean isDefault) {
        boolean isFav = tab instanceof SlipFavoriteEffect;
        Bundle extras = new Bundle();

        ViewUtils5.putString("tab_name", "carousel", extras);
        ViewUtils5.putString("tab_key", "carousel", extras);
        ViewUtils5.putString("prop_selected_from", isFav ? "prop_carousel_Favorites" : "prop_carousel_trending", extras);
        // Favorites report the position negated, so position 3 becomes "-3"; the same negation
        // goes into reportPropShow below.
        ViewUtils5.putString("prop_position", isFav ? String.valueOf(-position) : String.valueOf(position), extras);
        ViewUtils5.putString("is_default_on_shoot_page", isDefault ? "1" : "0", extras);

        Effect effect = tab.getEffect();
        String tabName = tab.getTabName();
        String tabKey = tab.getTabKey();
        reporter.reportPropShow(isFav ? (int) -position : position, extras, group, effect, tabName, tabKey, "slide_bar", "slide_bar");
    }

    public static void reportCarouselImpression(EffectPanelReporter reporter, Effect effect, boolean hasSelection,
                                                String tabKey, String tabName, String imprPosition, String favSource, String tabType) {
        String name = tabName == null ? "carousel" : tabName;
        Map<String, String> data = MapUtilsKt.mapOfPairs(
                new Pair("tab_name", name),
                new Pair("tab_type", "slide_bar"),
                new Pair("carousel_open", String.valueOf(hasSelection ? 1 : 0)),
                new Pair("tab_key", tabKey),
                new Pair("impr_position", imprPosition)
        );

        Map<String, String> finalData;
        // Only under the AB flag is fav_source added; both branches copy data into a fresh
        // LinkedHashMap, which can be mutated and keeps insertion order.
        if (EffectFullWidthHorizontalCarouselAB.isEnabled()) {
            LinkedHashMap<String, String> mutable = new LinkedHashMap(data);
            finalData = mutable;
            mutable.put("fav_source", favSource);
        } else {
            finalData = new LinkedHashMap(data);
        }

        String type = tabType == null ? "slide_bar" : tabType;
        reporter.reportEffectShow(effect, false, type, finalData);
    }

    public static void reportCarouselScroll(ShortVideoContext context, String carouselType, String actionType,
                                            int baseIndex, int previousIndex, int currentIndex,
                                            String previousEffectId, String currentEffectId) {
        // Common parameters come first, then putAll overwrites any same-named keys with the scroll
        // fields.
        Map<String, String> params = CarouselAnalytics.commonParams(context);

        params.putAll(MapUtilsKt.mapOfPairs(
                new Pair("action_type", actionType),
                new Pair("scroll_pass_items", String.valueOf(Math.abs(currentIndex - previousIndex))),
                new Pair("scroll_direction", previousIndex - currentIndex > 0 ? "left" : "right"),
                new Pair("carousel_type", carouselType),
                new Pair("icon_current_index", String.valueOf(currentIndex - baseIndex)),
                new Pair("icon_previous_index", String.valueOf(previousIndex - baseIndex)),
                new Pair("current_effect_id", currentEffectId),
                new Pair("previous_effect_id", previousEffectId)
        ));

        CarouselAnalytics.report("prop_carousel_scroll", params);
    }
}

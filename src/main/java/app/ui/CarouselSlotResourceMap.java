/*
 * Maps the photo-mode slot name to a pair of view ids. The first id is the container id that
 * AnoleComponentFactory looks up.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class CarouselSlotResourceMap extends ViewLookup {
    public static final Map<String, Pair<Integer, Integer>> slotResourceIds = MapsKt.mapOf(new Pair(AnoleSlot.TT_PHOTO_MODE_PIC_FULL.getSlotName(), new Pair(Integer.valueOf(R.id.xwz), Integer.valueOf(R.id.d5z))));
}

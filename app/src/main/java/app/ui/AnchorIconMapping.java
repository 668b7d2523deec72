/*
 * Holds a fixed lookup from image asset paths to icon URI strings. Each URI carries a token
 * parameter and the same from parameter, and some also carry a color parameter.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Map for anchor icon URIs.
 */
public final class AnchorIconMapping {
    /**
     * Six keys map to four distinct URIs, because paired path variants of one icon share a value;
     * a get on an unlisted path returns null.
     */
    public static final Map<String, String> iconUriMap =
        MapUtilsKt.mapOfPairs(
            new Pair<>("tiktok-obj/fyp_Icon_Anchor-Map_Thumbtack.png", "tux://icon?token=IconAnchorMapThumbtack&from=poi_header_tag"),
            new Pair<>("tiktok-obj/panel_Icon_Anchor-Map_Thumbtack.png", "tux://icon?token=IconAnchorMapThumbtack&from=poi_header_tag"),
            new Pair<>("tiktok-obj/fyp_Icon_Anchor-hotel_Thumbtack.png", "tux://icon?token=IconAnchorBed&from=poi_header_tag"),
            new Pair<>("tiktok-obj/panel_Icon_Anchor-hotel_Thumbtack.png", "tux://icon?token=IconAnchorBed&from=poi_header_tag"),
            new Pair<>("tiktok-obj/Icon_Anchor_Map_Thumbtack_white.png", "tux://icon?token=IconMapThumbtackFill&color=UIShapeText1OnPrimary&from=poi_header_tag"),
            new Pair<>("tiktok-obj/Map_Thumbtack_Fill2.png", "tux://icon?token=IconMapThumbtackFill&color=UIShapeText1OnPrimary&from=poi_header_tag")
        );
}

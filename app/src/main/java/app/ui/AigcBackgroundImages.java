/*
 * Holds three fixed resource keys, each naming one background or cover image file, shared as
 * constants so every caller uses the same key object.
 */
package app.ui;

/**
 * AIGC 背景与封面图资源。
 */
public final class AigcBackgroundImages {

    public static final GeckoResourceKey CREATION_PAGE_BG = new GeckoResourceKey("bg_creation_page.jpg");
    public static final GeckoResourceKey DRAFT_COVER_BG = new GeckoResourceKey("bg_draft_cover.jpg");
    public static final GeckoResourceKey DM_CELL_COVER_BG = new GeckoResourceKey("bg_dm_cell_cover.jpg");
}

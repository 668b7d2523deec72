/*
 * Builds router requests for two creation screens, the camera page and the free-create page. Each
 * method first lets bits in its flag argument replace chosen arguments with defaults, then
 * attaches the values under fixed keys and returns the route without starting it. The camera route
 * sets each parameter on the route one by one, while the free-create route packs them into a
 * Bundle and adds it in one call. The two methods use their own bit layouts, so the same bit can
 * clear different arguments.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class CameraRouteBuilder {

    /**
     * Flag value with no bit set, so every argument passes through unchanged.
     */
    public final static int DEFAULT_FLAG = 0x0;

    // flag 为按位标记，置位的参数取默认值
    public static SmartRoute buildCameraRoute(
            Context context,
            String enterFrom,
            String shootWay,
            String styleId,
            String promptText,
            String entrance,
            Integer isRegenerate,
            boolean introSheetShown,
            String styleSelectedFrom,
            boolean isComeFromEditorTab,
            boolean isEditorProOutLinker,
            int fromAlbumAiTab,
            String editorProOutLinker,
            boolean applyDmSticker,
            String creationId,
            int flag
    ) {
        // Each set bit swaps its argument for a default: null for objects, false for booleans, an
        // empty string for the linker text. For example, flag 0x402 clears enterFrom (0x02) and
        // isComeFromEditorTab (0x400) and keeps the rest; styleId, promptText, entrance,
        // introSheetShown, fromAlbumAiTab and creationId have no bit and always pass through.
        enterFrom = (flag & 0x02) != 0x0 ? null : enterFrom;
        shootWay = (flag & 0x08) != 0x0 ? null : shootWay;
        isRegenerate = (flag & 0x80) != 0x0 ? null : isRegenerate;
        styleSelectedFrom = (flag & 0x200) != 0x0 ? null : styleSelectedFrom;
        isComeFromEditorTab = (flag & 0x400) != 0x0 ? false : isComeFromEditorTab;
        isEditorProOutLinker = (flag & 0x800) != 0x0 ? false : isEditorProOutLinker;
        editorProOutLinker = (flag & 0x2000) != 0x0 ? "" : editorProOutLinker;
        applyDmSticker = (flag & 0x4000) != 0x0 ? false : applyDmSticker;

        SmartRoute smartRoute = SmartRouter.buildRoute(context, "//aime/creation/camera");

        smartRoute.withParam("enter_from", enterFrom);
        // enter_method is always sent as null, whatever the caller passes.
        smartRoute.withParam("enter_method", (String) null);
        smartRoute.withParam("shoot_way", shootWay);
        smartRoute.withParam("styleId", styleId);
        smartRoute.withParam("prompt_text", promptText);
        smartRoute.withParam("entrance", entrance);
        smartRoute.withParam("is_regenerate", isRegenerate);
        smartRoute.withParam("intro_sheet_shown", introSheetShown);
        smartRoute.withParam("style_selected_from", styleSelectedFrom);
        smartRoute.withParam("is_from_editor_tab", isComeFromEditorTab);
        smartRoute.withParam("ai_self_is_from_album_ai_tab", fromAlbumAiTab);
        smartRoute.withParam("arg_is_editor_pro_outlinker", isEditorProOutLinker);
        smartRoute.withParam("arg_editor_pro_outlinker", editorProOutLinker);
        smartRoute.withParam("apply_dm_sticker", applyDmSticker);
        smartRoute.withParam("creation_id", creationId);

        return smartRoute;
    }

    /**
     * Here bits reach only the four trailing arguments: 0x400 dark mode, 0x1000 editor tab, 0x2000
     * out-linker flag, 0x4000 scheme id; so 0x400 clears isForcedDarkMode here but
     * isComeFromEditorTab in buildCameraRoute.
     */
    public static SmartRoute buildFreeCreateRoute(Context context,
                                                  String promptText,
                                                  String aimeImageUrl,
                                                  String styleId,
                                                  String fixedText,
                                                  String enterFrom,
                                                  String shootWay,
                                                  String entrance,
                                                  String rootStyleId,
                                                  boolean isForcedDarkMode,
                                                  boolean isFromEditorTab,
                                                  boolean isEditorProOutLinker,
                                                  String schemeId,
                                                  int defaultFlag) {

        isForcedDarkMode = (defaultFlag & 0x400) != 0 ? false : isForcedDarkMode;
        isFromEditorTab = (defaultFlag & 0x1000) != 0 ? false : isFromEditorTab;
        isEditorProOutLinker =
                (defaultFlag & 0x2000) != 0 ? false : isEditorProOutLinker;
        schemeId = (defaultFlag & 0x4000) != 0 ? "" : schemeId;

        Bundle args = new Bundle();
        CommonUtils.putString("enter_from", enterFrom, args);
        CommonUtils.putString("shoot_way", shootWay, args);
        // customize_type, is_main_cover and style_selected_from are fixed values here and do not
        // come from the arguments.
        CommonUtils.putEnum(args, "customize_type", CustomizeType.REFINE);
        CommonUtils.putString("aimeImageUrl", aimeImageUrl, args);
        CommonUtils.putString("prompt_text", promptText, args);
        CommonUtils.putString("fixedText", fixedText, args);
        CommonUtils.putString("styleId", styleId, args);
        CommonUtils.putString("root_style_id", rootStyleId, args);
        CommonUtils.putString("entrance", entrance, args);
        args.putBoolean("is_main_cover", false);
        args.putBoolean("IS_FORCED_DARK_MODE", isForcedDarkMode);
        CommonUtils.putString("style_selected_from", null, args);
        args.putBoolean("is_from_editor_tab", isFromEditorTab);
        args.putBoolean("arg_is_editor_pro_outlinker", isEditorProOutLinker);
        // schemeId is stored under the out-linker key, so setting bit 0x4000 sends an empty string
        // there.
        CommonUtils.putString("arg_editor_pro_outlinker", schemeId, args);

        SmartRoute smartRoute = SmartRouter.buildRoute(context, "//aime/freeCreate");
        // The whole Bundle is attached in a single call once every key is set.
        smartRoute.withParam(args);

        return smartRoute;
    }


}

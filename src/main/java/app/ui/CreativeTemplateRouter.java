/*
 * Opens the template page route for a single creative template. The template's fields are copied
 * into one TakoAITemplates entry. That entry, the style config's title and arrow colors and the
 * two parameter maps are each serialized to JSON with the shared Gson. They are attached as route
 * parameters next to the enter and mode strings. The route opens with the request code when one is
 * given, otherwise it opens plainly.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCCustomizedColors;
import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCStyleConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset;
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAITemplates;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CreativeTemplateRouter {
    public static final CreativeTemplateRouter INSTANCE = new CreativeTemplateRouter();

    /**
     * creativeTemplate is read directly and so must be non-null, while styleConfig and requestCode
     * are both null-checked before use.
     */
    public static void openTemplatePage(Context context, CreativeTemplate creativeTemplate, AIGCStyleConfig styleConfig,
            String enterFrom, String enterMethod, String modeSource, Map clientContextParams, Map commonMobParams,
            Integer requestCode) {
        String templateId = creativeTemplate.templateId;
        Integer templateType = creativeTemplate.templateType;
        // templateType 1 maps to image_2_image and 2 to image_2_video; null or any other value
        // leaves the task type null.
        String taskType = templateType == null ? null : templateType.intValue() == 1 ? "image_2_image" : templateType.intValue() == 2 ? "image_2_video" : null;
        String templatePrompt = creativeTemplate.templatePrompt;
        String pictureUrl = creativeTemplate.pictureUrl;
        String nameText = creativeTemplate.nameText;
        String subTitle = creativeTemplate.subTitle;
        List<CreativeTemplateAsset> assets = creativeTemplate.assets;
        Integer defaultStdSize = creativeTemplate.defaultStdSize;
        List<BaseVideo> videos = creativeTemplate.videos;
        // The list always holds exactly one entry, and the picture URL fills two of its
        // constructor slots.
        List templates = Collections.singletonList(new TakoAITemplates(taskType, templatePrompt, null, templateId, null, nameText,
                subTitle, pictureUrl, pictureUrl, assets, defaultStdSize, videos, 20, null));
        Gson gson = GsonHelper.getGson();
        AIGCCustomizedColors titleCustomizedColors;
        List<String> titleColors;
        // Title colors come from styleConfig.customizedColors; a null config or a null colors
        // object passes null to toJson.
        if (styleConfig != null && (titleCustomizedColors = styleConfig.customizedColors) != null) {
            titleColors = titleCustomizedColors.titleColors;
        } else {
            titleColors = null;
        }
        String json = GsonProtectorUtils.toJson(gson, titleColors);
        AIGCCustomizedColors arrowCustomizedColors;
        List<String> arrowColors;
        // Arrow colors are read the same way and are sent under the template_indicator_colors
        // parameter.
        if (styleConfig != null && (arrowCustomizedColors = styleConfig.customizedColors) != null) {
            arrowColors = arrowCustomizedColors.arrowColors;
        } else {
            arrowColors = null;
        }
        String json2 = GsonProtectorUtils.toJson(gson, arrowColors);
        String json3 = GsonProtectorUtils.toJson(gson, templates);
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//tako/template");
        buildRoute.withParam("template_list", json3);
        buildRoute.withParam("enter_from", enterFrom);
        buildRoute.withParam("enter_method", enterMethod);
        buildRoute.withParam("mode_source", modeSource);
        // Both background URLs are null when no style config is given.
        buildRoute.withParam("background_light", styleConfig == null ? null : styleConfig.backgroundLightUrl);
        buildRoute.withParam("background_dark", styleConfig == null ? null : styleConfig.backgroundDarkUrl);
        buildRoute.withParam("template_title_colors", json);
        buildRoute.withParam("template_indicator_colors", json2);
        buildRoute.withParam("common_mob_params", GsonProtectorUtils.toJson(gson, commonMobParams));
        buildRoute.withParam("client_context_params", GsonProtectorUtils.toJson(gson, clientContextParams));
        // A non-null request code opens the route with that code, and the early return keeps the
        // plain open below from running as well.
        if (requestCode != null) {
            buildRoute.open(requestCode.intValue());
            return;
        }
        buildRoute.open();
    }
}

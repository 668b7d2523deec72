/*
 * Builds a router route to a sticker detail deep link, without opening it. The sticker id is
 * appended to a fixed prefix and the entry source is added as a parameter, all through one shared
 * instance.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class StickerRouteBuilder implements StickerRouteFactory {
    public static final StickerRouteBuilder INSTANCE = new StickerRouteBuilder();

    @Override
    public final SmartRoute buildStickerRoute(Context context, String stickerId, String pageEnterFrom) {
        SmartRoute route = SmartRouter.buildRoute(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://stickers/detail?id=").append(stickerId)));
        route.withParam("prop_page_enter_from", pageEnterFrom);
        return route;
    }
}

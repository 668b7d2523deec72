/*
 * Declares how a sticker detail route is built from a context, a sticker id and an entry source.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;

public interface StickerRouteFactory {
    SmartRoute buildStickerRoute(Context context, String stickerId, String pageEnterFrom);
}

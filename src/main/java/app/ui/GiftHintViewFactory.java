/*
 * Builds a GiftHintView from a GiftHintInfo, loading the hint icon from its URL list and setting
 * the hint text.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.GiftHintInfo;

import java.util.List;

public final class GiftHintViewFactory {
    public static GiftHintView createHintView(Context context, GiftHintInfo element) {
        GiftHintView hintView = new GiftHintView(context);
        ImageModel icon = element.hintIcon;
        AvatarView6 view6 = hintView.iconView;
        // The background is cleared before any load. A hint with no icon or no URL list therefore
        // leaves an empty icon with no background.
        view6.setBackground(null);
        if (icon != null) {
            List<String> urlList = icon.getUrls();
            if (urlList != null) {
                ImageLoader2.getInstance().load(urlList).into(view6);
            }
        }
        hintView.setText(element.hintText);
        return hintView;
    }
}

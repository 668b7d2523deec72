/*
 * Builds a CarouselComponent for a page view only when the manager has the photo-mode slot and the
 * view holds a ViewGroup under the expected id. Otherwise it returns null.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnoleComponentFactory implements ComponentFactory5 {
    @Override
    public final CarouselComponent createComponent(IAnoleManager iAnoleManager, View view) {
        if (!iAnoleManager.hasSlot(AnoleSlot.TT_PHOTO_MODE_PIC_FULL.getSlotName())) {
            return null;
        }
        View findViewById = view.findViewById(R.id.xwz);
        if (!(findViewById instanceof ViewGroup)) {
            findViewById = null;
        }
        ViewGroup viewGroup = (ViewGroup) findViewById;
        // The theme config is bound to the container before it is wrapped, so the component starts
        // themed.
        if (viewGroup != null) {
            ViewBinder9.bind(viewGroup, ComponentRegistry10.themeConfigLazy.getValue());
            return new CarouselComponent(viewGroup);
        }
        return null;
    }
}

/*
 * Page built on DismissHandler2 with a container and a scene, reporting "on_this_day_page" as
 * where it was entered from.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class OnThisDayWebPage extends DismissHandler2 {

    public static final int PAGE_LIMIT = 8;

    public OnThisDayWebPage(DiContainer diContainer, Scene scene) {
        super(diContainer, scene);
    }

    @Override
    public String getEnterFrom() {
        return "on_this_day_page";
    }
}

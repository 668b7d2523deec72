/*
 * A one-argument function bound to a LiveNewGiftPanelWidget receiver that casts its input to Gift
 * and calls createPanel on that widget; the name and descriptor strings describe the target
 * method.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;
import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function1;

public final class PanelCreateFunction extends FunctionReferenceBase implements Function1 {
    public PanelCreateFunction(Object obj) {
        super(1, obj, LiveNewGiftPanelWidget.class, "createPanel", "createPanel(Lcom/bytedance/android/livesdk/model/Gift;)Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LiveNewGiftPanelWidget) receiver).createPanel((Gift) obj);
    }
}

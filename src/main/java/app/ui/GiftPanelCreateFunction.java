/*
 * A one-argument function that casts its input to Gift and passes it to the static
 * GiftPanelLeaf.createPanel; a non-Gift input throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function1;

public final class GiftPanelCreateFunction extends FunctionReferenceBase implements Function1 {
    public GiftPanelCreateFunction(Object obj) {
        super(1, obj, GiftPanelLeaf.class, "createPanel", "createPanel(Lcom/bytedance/android/livesdk/model/Gift;)Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return GiftPanelLeaf.createPanel((Gift) obj);
    }
}

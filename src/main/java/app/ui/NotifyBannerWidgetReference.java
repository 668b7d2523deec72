/*
 * Wraps GiftPanelLeaf.notifyBannerWidget as a one-argument Kotlin function bound to a given leaf.
 * invoke casts its argument to BaseGiftItem2, forwards it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyBannerWidgetReference extends FunctionReferenceBase implements Function1 {
    public NotifyBannerWidgetReference(GiftPanelLeaf giftPanelLeaf) {
        // Passes arity 1, the bound leaf, its owner class, and the method's name and signature to
        // the reference base.
        super(1, giftPanelLeaf, GiftPanelLeaf.class, "notifyBannerWidget", "notifyBannerWidget(Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        BaseGiftItem2 baseGiftItem = (BaseGiftItem2) o;
        ((GiftPanelLeaf) this.receiver).notifyBannerWidget(baseGiftItem);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a card holder as a Kotlin function that is called with a product index and a load result.
 * invoke records that result in the holder's data holder and then has the data holder notify that
 * the covers have loaded. Each step is skipped when the data holder is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * EcSearchFeedCardHolder 的 onProductCoverLoadComplete 函数引用。
 *
 * <p>更新封面加载状态后通知封面加载完成。</p>
 *
 * @param holder 持有此回调的 EcSearchFeedCardHolder 实例
 */
public final class ProductCoverLoadCallback extends FunctionReferenceBase implements Function2<Integer, Boolean, Unit> {

    public ProductCoverLoadCallback(EcSearchFeedCardHolder holder) {
        super(2, holder, EcSearchFeedCardHolder.class, "onProductCoverLoadComplete", "onProductCoverLoadComplete(IZ)V", 0);
    }

    @Override
    public final Unit invoke(Integer index, Boolean success) {
        EcCardHolderBase holder = (EcCardHolderBase) this.receiver;
        {
            EcCardDataHolder dataHolder = holder.cardDataHolder;
            // The result is recorded before the notification below, so the notification sees the
            // updated state.
            if (dataHolder != null) dataHolder.updateCoverState(index, success);
        }
        {
            EcCardDataHolder dataHolder = holder.cardDataHolder;
            if (dataHolder != null) dataHolder.notifyCoversLoaded();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Error callback for the consume-bag-item event: casts its argument to Throwable and logs it under
 * the FEGiftSendPresenter tag, inside one trace pair.
 */
package app.ui;

public final class GiftBagConsumeErrorConsumer<T> implements Consumer2 {
    public static final GiftBagConsumeErrorConsumer INSTANCE = new GiftBagConsumeErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$2");
        LiveLogger.e("FEGiftSendPresenter", "consume bag item jsb error", (Throwable) obj);
        TraceLogger.end("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$2");
    }
}

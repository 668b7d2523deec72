/*
 * Handles one countdown tick for the reservation identified by id: it decrements the received
 * value, logs it, and records it with NudgeReservationHelper.
 */
package app.ui;

public final class CountDownConsumer<T> implements Consumer2 {
    public final long id;

    public CountDownConsumer(long id) {
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        TraceTest.beginSection("CoHostNudgeReservationHelper@a063.startCountDown$2");
        // obj must be a Number. A tick value of 5 is logged and stored as 4.
        long longValue = ((Number) obj).longValue() - 1L;
        Logger26.log("NudgeReservationHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startCountDown, value = ").append(longValue)));
        NudgeReservationHelper.addCountDown(this.id, longValue);
        TraceTest.endSection("CoHostNudgeReservationHelper@a063.startCountDown$2");
    }
}

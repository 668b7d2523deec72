/*
 * Contract for message-rate statistics: observing the rate of a given IMessage class, total and
 * per-class rates over a duration, rate ranges as Float pairs, and registering a rate listener.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MessageRateMonitor {
    <T extends IMessage> void observeRate(Class<T> messageClass, Function1<? super Float, Unit> callback);

    float getTotalRate(int duration);

    void addListener(MessageRateListener messageRateListener);

    float getRate(int duration, Class messageClass);

    Pair<Float, Float> getRateRange(int duration);

    Pair<Float, Float> getRateRanges();
}

/*
 * Decides whether to sample an event, using the low digits of the elapsed-realtime clock as the
 * source of chance.
 */
package app.ui;

import android.os.SystemClock;

/**
 * 采样工具
 */
public final class SamplingUtils2 {

    public static boolean shouldSample(float probability) {
        //采样率为0，一定不会采样
        if (probability <= 0) {
            return false;
        }
        //采样率为1，一定采样
        if (probability >= 1) {
            return true;
        }
        // 当采样率小于1时，按照采样率大小进行比较判断 1. nanoTime取10万以内模的值 2. 与采样率*10万比较，小于是采样
        // elapsedRealtimeNanos 返回自启动以来的系统时钟，该时钟包含设备处于深度休眠模式期间经过的所有时间。
        long denominator = 100000;
        // Example: probability 0.25 gives a threshold of 25000, so remainders 0 to 24999 (a
        // quarter of 0..99999) sample; a NaN probability fails both guards and this comparison,
        // giving false.
        return SystemClock.elapsedRealtimeNanos() % denominator < probability * denominator;
    }
}

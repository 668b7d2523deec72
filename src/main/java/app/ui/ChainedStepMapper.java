/*
 * A mapping step whose behaviour and field roles depend on `kind`. Kind 0 uses a shared counter so
 * that only the first call returns a delayed stream. Kind 1 serializes a shorten result and writes
 * the JSON and URL into two holder objects. Kind 2 re-emits its input after a configurable delay.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ad.feed.task.detect.DetectConfig;
import com.ss.android.ugc.aweme.share.model.ShortenModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChainedStepMapper implements MapperFunction {

    /**
     * Meaning depends on kind: an `IntRef` counter, an `ObjectRef` for JSON, or a `DetectConfig`.
     */
    public Object source;
    /**
     * Meaning depends on kind: the value to emit, an `ObjectRef` for the URL, or a `List` passed
     * to `DetailConsumer`.
     */
    public Object fallback;
    public final int kind;

    public ChainedStepMapper(Object source, Object fallback, int kind) {
        this.kind = kind;
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // delay emission on first run, then just the fallback
                final IntRef state = (IntRef) this.source;
                // The counter is shared through the `IntRef`. The first call moves it from 0 to 1
                // and gets the 500 ms delayed stream; every later call gets `fallback` itself.
                if (state.element < 1) {
                    state.element = state.element + 1;
                    return TimerObservable
                            .just((TimerObservable) this.fallback)
                            .delay(500L, TimeUnit.MILLISECONDS);
                }
                return this.fallback;
            }

            case 1: {
                final ShortenModel model = (ShortenModel) input;
                // The static time is stamped before serialization, even if `toJson` then throws.
                ShortenStats.lastShortenTime = System.currentTimeMillis();
                Object urlInfo = model;
                // The JSON goes into the `source` holder and the URL into the `fallback` holder,
                // so both are available after the step returns the URL.
                String json = GsonProtectorUtils.toJson(GsonHolder2.getGson().getGson(), urlInfo);
                ((ObjectRef) this.source).element = json;
                String url = model.shortenUrl;
                ((ObjectRef) this.fallback).element = url;
                return url;
            }

            // `DetailConsumer` (kind 76) runs on the item before the delay is applied.
            case 2: {
                // delay emission by the configured chunk interval, 5000 ms by default
                return TimerObservable.just(input)
                        .doOnNext(new DetailConsumer((List) this.fallback, 76))
                        .delay(
                                Long.valueOf(
                                        ((DetectConfig) this.source)._detectChunkInterval != null
                                                ? ((DetectConfig) this.source)._detectChunkInterval
                                                : 5000L
                                ),
                                TimeUnit.MILLISECONDS
                        );
            }
        }
        // Any other kind yields null.
        return null;
    }
}

/*
 * Turns a strategy decision into a concrete client setting. buildStrategy creates a Strategy from
 * the subclass's detail and type strings and keeps it in a field. apply later parses a
 * DecisionResult2 against that strategy's decision key, adds a RequestParams7 record to the
 * source's results list, and passes the parsed value to the subclass through onApplied.
 * buildStrategy should run before apply: if the strategy is null, no record is added, but
 * onApplied still runs.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyInitDefaultSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseStrategyApplier<T> implements StrategyHandler {
    public final StrategySource config;
    public final DataChannel channel;
    public final StrategyValueParser<T> parser;
    /**
     * Read once in the constructor, so later changes to the setting do not affect an existing
     * applier.
     */
    public final boolean autoApply;
    public Strategy strategy;

    public BaseStrategyApplier(StrategyCallback3 callback, StrategySource source, DataChannel channel, StrategyValueParser parser) {
        this.config = source;
        this.channel = channel;
        this.parser = parser;
        this.autoApply = LiveAdaptStrategyInitDefaultSetting.INSTANCE.getValue();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void addListener(DecisionResult2 result) {
        // Applies unconditionally, whereas applyIfAuto applies only when the construction-time
        // setting was on.
        this.apply(result);
    }

    @Override
    public final void applyIfAuto(DecisionResult2 result) {
        if (this.autoApply) {
            this.apply(result);
        }
    }

    @Override
    public final Strategy buildStrategy() {
        try {
            // Keeps the created strategy in the field for apply as well as returning it. Any
            // Throwable, from the setting getters or from creation, makes this return null and
            // leaves the field as it was.
            return this.strategy = StrategyCenter3.createStrategy(getDetail(), getType());
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return null;
        }
    }

    public abstract String getDetail();

    public abstract String getType();

    public final void apply(DecisionResult2 result) {
        StrategyValueParser<T> valueParser = parser;
        String key = result.value;
        Strategy current = strategy;
        String fallback = null;
        // The parser gets the raw decision value and the current decision key, which is null
        // before buildStrategy succeeds. A null result makes apply do nothing at all.
        T parsed = valueParser.parseValue(key, current != null ? current.decisionKey : null);
        if (parsed != null) {
            String text = parsed.toString();
            StringBuilder builder = StringBuilderUtils.newBuilder();
            Strategy strategy1 = this.strategy;
            String fallback2 = strategy1 != null ? strategy1.decisionKey : fallback;
            StringBuilderUtils.build(builder.append(fallback2).append(':').append(text));
            Strategy strategy2 = this.strategy;
            if (strategy2 != null) {
                StrategySource engine = this.config;
                String name = strategy2.name;
                Map<String, String> map = result.attributes;
                // useDecisionKey chooses the strategy's decision key instead of its name as the
                // record's key. For example, a strategy named "n" with key "k" gives "k" only when
                // the flag is set.
                String resolvedKey = result.useDecisionKey ? strategy2.decisionKey : name;
                RequestParams7 params = new RequestParams7(name, text, resolvedKey, map);
                ((ArrayList) engine.source.results).add(params);
            }
            // Reached whenever parsing succeeds, even if no strategy exists and no record was
            // added.
            onApplied(parsed);
        }
    }

    public abstract void onApplied(T value);
}

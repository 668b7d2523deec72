/*
 * Contract for a decision source. Features are registered, read and dispatched by scope and key.
 * resolve evaluates a strategy against feature values and yields the strategy together with a
 * previous and a new DecisionResult2.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DecisionStrategySource extends FeatureValueReader2 {

    void register(ValueListenerAdapter adapter);

    FeatureSource<Object> getSource(String key);

    void prepare();

    void release();

    void dispatch(FeatureScope scope, Object value, String key);

    Object queryValue(String key, String scene, String groupName);

    /**
     * Returns the same strategy, previous, new triple shape that StrategyCache.evaluate builds.
     */
    ValueTriple<Strategy, DecisionResult2, DecisionResult2> resolve(Strategy strategy, Map<String, ? extends Object> featureValues, boolean useDecisionKey, String scene);

    DecisionResult2 getResult(String decisionKey);

    Collection<ValueTriple<KeyValuePair4<Object>, List<FeatureListener<Object>>, FeatureSource<Object>>> getTriples();

    @Annotation2
    Map<String, Object> getFeatures();
}

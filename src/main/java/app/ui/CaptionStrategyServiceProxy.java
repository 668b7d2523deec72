/*
 * A process-wide caption strategy service that forwards every interface call to the instance
 * returned by CaptionStrategyServiceImpl.getInstance. It adds no state or logic of its own:
 * arguments and results pass through unchanged, so callers can use INSTANCE wherever an
 * ICaptionStrategyService is wanted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.ICaptionStrategyService;
import com.ss.android.ugc.aweme.strategy.CaptionStrategyServiceImpl;

import java.util.List;

public final class CaptionStrategyServiceProxy implements ICaptionStrategyService {
    /**
     * The single shared proxy; its delegate is looked up once, when the class initialises.
     */
    public static final CaptionStrategyServiceProxy INSTANCE = new CaptionStrategyServiceProxy();
    /**
     * Fixed at construction, so later changes to what getInstance returns are not seen here.
     */
    public final ICaptionStrategyService delegate = CaptionStrategyServiceImpl.getInstance();

    @Override
    public EventStream<CaptionLazyLoadTriggerData> getStrategyFlow() {
        // Returns the delegate's stream object itself, so subscribers listen to the real service.
        return delegate.getStrategyFlow();
    }

    @Override
    public ObservableState<Boolean> getStrategyState() {
        return delegate.getStrategyState();
    }

    @Override
    public boolean isStrategyApplicable(Aweme aweme) {
        return delegate.isStrategyApplicable(aweme);
    }

    @Override
    public int getStrategyScore(Aweme aweme) {
        return delegate.getStrategyScore(aweme);
    }

    @Override
    public void updateStrategyList(Integer type, List list) {
        delegate.updateStrategyList(type, list);
    }

    @Override
    public void setStrategyKey(String key, String value) {
        delegate.setStrategyKey(key, value);
    }

    @Override
    public void evaluateStrategy(Aweme aweme, VideoSource videoSource) {
        delegate.evaluateStrategy(aweme, videoSource);
    }

    @Override
    public void recordStrategyEvent(long timeMs, String event) {
        // Callers may pass any long here; PerfHolderUnselectedTask, for example, passes a holder
        // id.
        delegate.recordStrategyEvent(timeMs, event);
    }

    @Override
    public void applyStrategy() {
        delegate.applyStrategy();
    }

    @Override
    public void resetStrategy() {
        delegate.resetStrategy();
    }

    @Override
    public void setStrategyLevel(int level) {
        delegate.setStrategyLevel(level);
    }
}

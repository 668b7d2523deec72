/*
 * Base for loaders that turn an id source into a list of awemes. Subclasses supply the layout mode
 * and override doLoad, which returns null by default. loadAwemes unwraps a HasIdSource to its
 * inner source when there is one, calls doLoad, and turns any thrown error into a null result.
 * Loading more is off, and no pager is created, unless a subclass overrides those hooks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public abstract class BaseAwemeLoader<T extends IncrementalIdSource> {
    /**
     * One config object per loader instance; getDefaultConfig returns this same instance every
     * time.
     */
    public final CardConfig2 defaultConfig = new CardConfig2(false, false, 0, true, true, false, false, false, false, false, null, null, 15380);

    public AwemeMatcher<T> createPager() {
        return null;
    }

    public List<Aweme> doLoad(T t, StreamRoot streamRoot) {
        return null;
    }

    public abstract LayoutMode4 getLayoutMode();

    public boolean shouldLoadMore() {
        return false;
    }

    public CardConfig2 getDefaultConfig() {
        return this.defaultConfig;
    }

    // Unwraps a wrapped source and loads its awemes; any failure yields null.
    public final List<Aweme> loadAwemes(IncrementalIdSource source, StreamRoot streamRoot) {
        Object obj;
        try {
            // A wrapper whose inner source is null is passed on to doLoad unchanged.
            HasIdSource hasIdSource = source instanceof HasIdSource ? (HasIdSource) source : null;
            if (hasIdSource != null) {
                IncrementalIdSource innerSource = hasIdSource.getSource();
                if (innerSource != null) {
                    source = innerSource;
                }
            }
            // The cast is unchecked. A source of the wrong type surfaces as an exception from the
            // call, and the catch below turns it into null.
            obj = doLoad((T) source, streamRoot);
            ResultHolder.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new FailureValue(th);
            ResultHolder.constructor_impl(obj);
        }
        // Failures collapse to null, so callers cannot tell a failed load from doLoad returning
        // null.
        if (ResultHolder.isFailure_impl(obj)) {
            obj = null;
        }
        return (List) obj;
    }
}

package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.Initial;
import com.ss.android.ugc.aweme.shortvideo.model.Loading;

/**
 * Passes only events that are neither {@link Loading} nor {@link Initial}.
 */
public final class NonLoadingFilter<T> implements Predicate2 {

    public static final NonLoadingFilter<Object> INSTANCE = new NonLoadingFilter<>();

    @Override
    public boolean test(Object t) {
        // Stateless shared instance. Null and every type other than Loading and Initial pass.
        return !(t instanceof Loading) && !(t instanceof Initial);
    }
}

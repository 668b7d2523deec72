/*
 * Three-argument callback that turns an aweme id's collected state into a single
 * AwemeFavoriteCache entry. It reads the agent's current state for the stored id and not for the
 * first argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.aweme.AwemeCollectionAgent;
import com.ss.android.ugc.aweme.favorites.business.aweme.AwemeFavoriteCache;

import java.util.Collections;

public final class AwemeFavoriteCacheProvider extends LambdaBase implements ThreeArgCallback {
    public final String awemeId;
    public final AwemeCollectionAgent agent;

    public AwemeFavoriteCacheProvider(String str, AwemeCollectionAgent awemeCollectionAgent) {
        super(3);
        this.awemeId = str;
        this.agent = awemeCollectionAgent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.awemeId;
        Object look;
        // When the third argument is true, the agent's transformState is applied to the current
        // value first; in both cases the result must be a Boolean.
        if (((Boolean) obj3).booleanValue()) {
            look = this.agent.transformState(this.agent.currentState(str, this.agent.defaultState()));
        } else {
            look = this.agent.currentState(str, this.agent.defaultState());
        }
        // Always a one-element list. Only the third argument is read; the first two are ignored.
        return Collections.singletonList(new AwemeFavoriteCache(str, ((Boolean) look).booleanValue()));
    }
}

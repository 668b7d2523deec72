/*
 * Zero-argument function that looks up the IAwemeCollectionState service from ServiceManager on
 * every invoke, with no caching in this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionState;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AwemeCollectionStateGetter extends LambdaBase implements Function0 {
    public AwemeCollectionStateGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IAwemeCollectionState.class);
    }
}

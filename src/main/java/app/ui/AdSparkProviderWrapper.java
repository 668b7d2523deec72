/*
 * Decorator over another AdSparkProvider that forwards binder creation, the destroy listener and
 * bridge methods unchanged, and alters only the plugin list by appending extra plugins from
 * AdSparkExtraApiProvider.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;

import java.util.ArrayList;
import java.util.List;

public final class AdSparkProviderWrapper implements AdSparkProvider {
    public final AdSparkProvider delegate;

    public AdSparkProviderWrapper(AdSparkProvider adSparkProvider) {
        this.delegate = adSparkProvider;
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getPlugins() {
        List list;
        List pluginList = this.delegate.getPlugins();
        // A null plugin list from the delegate is treated as empty, so the result is never null.
        if (pluginList == null) {
            list = EmptyList2.INSTANCE;
        } else {
            list = pluginList;
        }
        // Delegate's plugins followed by the extra ones
        ArrayList arrayList = new ArrayList<>(list);
        // Copying first leaves the delegate's list unmodified; for example, delegate plugins [A]
        // plus extras [B, C] yield [A, B, C].
        arrayList.addAll(AdSparkExtraApiProvider.getExtraPlugins());
        return arrayList;
    }

    @Override
    public final ListenerRegistrable createBinder(AdSparkHybridContext binderContext, Context context, String popupCode, Bundle initParams) {
        return this.delegate.createBinder(binderContext, context, popupCode, initParams);
    }

    @Override
    public final AbsKitHandler getDestroyListener() {
        return this.delegate.getDestroyListener();
    }

    @Override
    public final List<JsonBridgeHandler2> getBridgeMethods(AdRecordSource source) {
        return this.delegate.getBridgeMethods(source);
    }
}

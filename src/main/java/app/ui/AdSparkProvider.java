/*
 * Contract for supplying a hybrid ad page with plugin classes, a listener-registrable binder, a
 * destroy listener and JSON bridge handlers for a given record source.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;

import java.util.List;

public interface AdSparkProvider {
    List<Class<? extends AdSparkPlugin>> getPlugins();

    ListenerRegistrable createBinder(AdSparkHybridContext adSparkHybridContext, Context context, String popupCode, Bundle bundle);

    AbsKitHandler getDestroyListener();

    List<JsonBridgeHandler2> getBridgeMethods(AdRecordSource source);
}

/*
 * Creates Lynx card holders. It logs a step that names the adapter's card list, then builds an
 * ECLynxCardViewOptHolder from the parent's lifecycle owner, a new BindableFrameLayout, the
 * context and the adapter's shared view pool.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.ECLynxCardViewOptHolder;

public final class LynxCardBinder extends BaseMixMallAdapter<LynxItemViewObject, ECLynxCardViewOptHolder> {
    @Override
    public final MixMallViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, MixMallContext mixMallContext) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append((Object) "LynxCardItemBinder onCreateViewHolder, ");
        // Both casts require this binder to be attached to an ECHybridAdapter; with any other
        // adapter type a ClassCastException is thrown here.
        newBuilder.append(((ECHybridAdapter) this.adapter).cardList);
        StringBuilderUtils.build(newBuilder);
        PerfLogger.markStep();
        ECHybridAdapter eCHybridAdapter = (ECHybridAdapter) this.adapter;
        return new ECLynxCardViewOptHolder(SafExpLifecycleProvider.getSafExpLifecycleOwner(viewGroup), new BindableFrameLayout<>(viewGroup.getContext(), mixMallContext), mixMallContext, (SparkLiteViewPoolAlt) eCHybridAdapter.viewPool.getValue());
    }
}

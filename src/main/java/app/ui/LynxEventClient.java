/*
 * Lynx view client whose callbacks act for different holders, chosen by kind. Kind 0 finishes
 * binding a product card once timing is set up. Kind 1 marks a shop prefetch as loaded and starts
 * a prefetch coroutine when an event carries extra data. Kind 2 attaches its scroll listener to
 * each RecyclerView reported, keeping their hashes until LJIIIIZZ clears them. Holder and payload
 * are cast to the types each kind expects.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.spark.base.PdpLynxCardHolder;

import java.util.Map;

public class LynxEventClient extends LynxViewClient {
    public final int kind;
    /**
     * ViewTracker for kind 2, PageContext for kind 1, PdpLynxCardHolder for kind 0.
     */
    public Object holder;
    /**
     * FpsScrollListener for kind 2, ShopPrefetchManager for kind 1, and the bind argument for kind
     * 0.
     */
    public Object payload;
    public LynxEventClient(
            Object holder,
            Object p,
            int kind
    ) {
        this.kind=kind;
        this.holder=holder;
        this.payload=p;
    }
    @Override
    public final void LJIIIIZZ() {

        switch(this.kind){
            case 2:
                ((ViewTracker)this.holder).trackedHashes.clear();
                return;
            default:
                super.LJIIIIZZ();
        }
    }
    @Override
    public final void LJIILJJIL(){
        switch(this.kind){
            case 1:
                ShopPrefetchManager manager = (ShopPrefetchManager)this.payload;
                // loaded is set before complete runs, so code reached from complete already sees
                // it set.
                manager.loaded = true;
                manager.complete("lynx load success");
                return;
            default:
                super.LJIILJJIL();
        }
    }
    @Override
    public final void LJJIIZ(
            String eventName,
            Map timingInfo,
            Map extraInfo
    ){
        switch(this.kind){
            case 1:
                SparkActivity activity = ((PageContext)this.holder).activity;
                // Needs an activity and a non-empty extraInfo. eventName and timingInfo are not
                // consulted.
                if ((!(activity == null)) && activity != null && (!extraInfo.isEmpty())) {
                    ShopV3PrefetchCoroutine coroutine = new ShopV3PrefetchCoroutine(activity, null);
                    ScopeLauncher.launch(activity, LaunchContext.INSTANCE, coroutine);
                }
                return;
            default:
                super.LJJIIZ(eventName, timingInfo, extraInfo);
        }
    }
    @Override
    public final void LJJII(ViewInfo viewInfo){
        switch(this.kind){
            case 2:
                View view = viewInfo.view;
                if (view == null) {
                    return;
                }
                // Each RecyclerView gets the listener only once.
                if (view instanceof RecyclerView) {
                    // The listener is added only when add reports the hash as new, so views are
                    // told apart by hashCode alone.
                    if(((ViewTracker)this.holder).trackedHashes.add(view.hashCode())){
                        ((RecyclerView) view).addOnScrollListener(((FpsScrollListener)this.payload));
                    }
                }
                return;
            default:
                super.LJJII(viewInfo);
        }
    }
    @Override
    public final void onTimingSetup(Map<String, Object> timingInfo){
        switch(this.kind){
            case 0:
                PdpLogger2.logWarn("PdpLynxCardHolder, onTimingSetup");
                ((PdpLynxCardHolder)this.holder).bound = true;

                // A view that is not a LynxView reaches onLynxViewBound as null.
                View view = ((PdpLynxCardHolder)this.holder).cardLoader.getView();
                ((PdpLynxCardHolder)this.holder).onLynxViewBound(view instanceof LynxView ? (LynxView) view : null, this.payload);

                // The view is looked up again; the result is not used.
                boolean isLynxView = ((PdpLynxCardHolder)this.holder).cardLoader.getView() instanceof LynxView;
                ((PdpLynxCardHolder)this.holder).onAfterBind(this.payload);
                return;
            default:
                super.onTimingSetup(timingInfo);
        }
    }
}

/*
 * Wraps four one-argument callbacks: types 0 to 2 reset an order-submission fragment, and type 3
 * fills a LaneParams with entries parsed from two JSON strings plus an optional group map. Each
 * constructor stores its first object in the shared fragment field, and the chosen method casts
 * that field to the class its type expects. A type must therefore be paired with the matching
 * constructor, or the cast throws ClassCastException. The three reset paths share one shape:
 * return null when the fragment has no Context, hand a SourceAndErrorTask to the fragment's view,
 * then reset the fragment's view model and return Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FragmentActionHandler extends LambdaBase implements Function1 {

    // Selects which lambda body invoke() runs
    public final int type;

    /**
     * Holds a fragment for types 0 to 2, or a possibly null Map of group parameters for type 3.
     */
    public Object fragment;

    public String sceneName;

    public String pageParams;

    /**
     * Used for type 3: str and str2 are JSON strings later parsed by DaInfoFiller, and map becomes
     * the parameter group.
     */
    public FragmentActionHandler(String str, String str2, Map map, int i) {
        super(1);
        this.type = i;
        this.sceneName = str;
        this.pageParams = str2;
        this.fragment = map;
    }

    public FragmentActionHandler(CombinedSkuOrderSubmitFragment combinedSkuOrderSubmitFragment, String str, String str2, int i) {
        super(1);
        this.type = i;
        this.fragment = combinedSkuOrderSubmitFragment;
        this.sceneName = str;
        this.pageParams = str2;
    }

    public FragmentActionHandler(MiniOspFragment miniOspFragment, String str, String str2, int i) {
        super(1);
        this.type = i;
        this.fragment = miniOspFragment;
        this.sceneName = str;
        this.pageParams = str2;
    }

    public FragmentActionHandler(HalfPageOrderSubmitFragment halfPageOrderSubmitFragment, String str, String str2, int i) {
        super(1);
        this.type = i;
        this.fragment = halfPageOrderSubmitFragment;
        this.sceneName = str;
        this.pageParams = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return resetMiniOsp(this, obj);
            case 1:
                return resetCombinedSku(this, obj);
            case 2:
                return resetHalfPage(this, obj);
            case 3:
                return applyDaInfo(this, obj);
            default:
                return null;
        }
    }

    public static final Object resetMiniOsp(FragmentActionHandler _this, Object variable) {
        Unit result = null;
        // A null Context means the fragment is not attached, so nothing is posted or reset and the
        // method returns null instead of Unit.
        Context ctx = ((MiniOspFragment) _this.fragment).getContext();
        if (ctx != null) {
            MiniOspFragment fragment = (MiniOspFragment) _this.fragment;
            final String str1 = _this.sceneName;
            final String str2 = _this.pageParams;
            View fragmentView = fragment.getView();
            // Without a view the task is skipped, but the view-model reset below still runs.
            if (fragmentView != null) {
                // Passes 1 as the task's last argument, where the combined-SKU and half-page paths
                // pass 2 and 3.
                HandlerHook.viewPost(fragmentView, new SourceAndErrorTask(ctx, str1, str2, fragment, 1));
            }
            MiniOspViewModel vm = fragment.getMiniOspViewModel();
            // The reset runs before setState, so the new CreateOrderState is applied to the
            // already cleared view model.
            MiniOspViewModel.reset(vm, null, "reset for clearing", 6);
            vm.setState(new CreateOrderState(vm, 248));
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final Object resetCombinedSku(FragmentActionHandler _this, Object variable) {
        Unit result = null;
        Context ctx = ((CombinedSkuOrderSubmitFragment) _this.fragment).getContext();
        if (ctx != null) {
            CombinedSkuOrderSubmitFragment fragment = (CombinedSkuOrderSubmitFragment) _this.fragment;
            final String str1 = _this.sceneName;
            final String str2 = _this.pageParams;
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                HandlerHook.viewPost(fragmentView, new SourceAndErrorTask(ctx, str1, str2, fragment, 2));
            }
            fragment.getOrderSubmitViewModel().resetState();
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final Object resetHalfPage(FragmentActionHandler _this, Object variable) {
        Unit result = null;
        Context ctx = ((HalfPageOrderSubmitFragment) _this.fragment).getContext();
        if (ctx != null) {
            HalfPageOrderSubmitFragment fragment = (HalfPageOrderSubmitFragment) _this.fragment;
            final String str1 = _this.sceneName;
            final String str2 = _this.pageParams;
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                HandlerHook.viewPost(fragmentView, new SourceAndErrorTask(ctx, str1, str2, fragment, 3));
            }
            fragment.getViewModel50().resetState();
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final Object applyDaInfo(FragmentActionHandler _this, Object variable) {
        // The argument must be a LaneParams; any other type throws ClassCastException at this
        // cast.
        LaneParams appParams = (LaneParams) variable;
        // The scene JSON is merged before the page JSON, and the group map, when present, is
        // attached last.
        appParams.putAll(DaInfoFiller.parseJsonToMap(_this.sceneName));
        appParams.putAll(DaInfoFiller.parseJsonToMap(_this.pageParams));
        Map<String, String> groupParams = (Map) _this.fragment;
        if (groupParams != null) {
            appParams.withParamsGroup(groupParams);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that logs the livesdk_recharge_panel_item_bind event with an item's position and
 * the simple class name of its StyledItem. invoke builds a fresh instance through create, carrying
 * the same position and item, then runs invokeSuspend with Unit. The body has no suspension point
 * and returns Unit. It is wrapped in begin and end trace calls, and any throwable is rethrown
 * unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import X._03KS;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel$onBindRechargePackageItem$1", f = "RechargePanelBodyViewModel.kt", l = {}, m = "invokeSuspend")
public final class RechargeItemBindTracker extends _0mlP implements Function2 {
    public final int position;
    public final StyledItem item;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("RechargePanelBodyViewModel@d42d.onBindRechargePackageItem$1");
            IntrinsicsJvm.getCOROUTINE_SUSPENDED();
            // A failed result passed in is thrown here, before any logging happens.
            ResultUtils.throwOnFailure(result);
            JSONObject logJson = new JSONObject();
            int pos = this.position;
            StyledItem item = this.item;
            logJson.put("position", pos);
            // A null item puts a null data_type_name, which org.json's put treats as removing the
            // key. Otherwise, an item of class Foo logs "Foo".
            String className = item != null ? item.getClass().getSimpleName() : null;
            logJson.put("data_type_name", className);
            EventLogger.sendEvent("livesdk_recharge_panel_item_bind", logJson, new JSONObject(), new JSONObject());
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RechargePanelBodyViewModel@d42d.onBindRechargePackageItem$1");
            return unit;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the result of create to a so that invokeSuspend can be called on the new instance.
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public RechargeItemBindTracker(int position, StyledItem item, _03KS continuation) {
        super(2, (_03KS) continuation);
        this.position = position;
        this.item = item;
    }

    @Override
    public final _03KS create(Object value, _03KS continuation) {
        // Copies position and item into a new instance, so each invoke runs on its own object.
        return (_03KS) new RechargeItemBindTracker(this.position, this.item, (_03KS) continuation);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

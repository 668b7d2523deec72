/*
 * Coroutine body that hides the current shop tab's badge by handing the view model a response
 * whose badge visibility is the HIDE value, paired with true and the tab name. invoke builds a
 * fresh copy through create and runs invokeSuspend with Unit. The body is bracketed by _0CUF.LIZ
 * and _0CUF.LIZIZ under the same tag and returns Unit when it completes.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2;

import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2$clearCurShopTabUI$1", f = "CustomDotVMV2.kt", l = {}, m = "invokeSuspend")
public final class ClearCurShopTabUiLambda extends _0mlP implements Function2 {
    // View model whose handleReachConfig receives the hide response; create copies it into each
    // new instance.
    public final CustomDotVMV2 viewModel;
    // Tab name carried as the second half of the Pair passed with the response.
    public final String tabName;

    public ClearCurShopTabUiLambda(CustomDotVMV2 customDotVMV2, String str, _03KS<? super ClearCurShopTabUiLambda> continuation) {
        super(2, (_03KS) continuation);
        this.viewModel = customDotVMV2;
        this.tabName = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("CustomDotVMV2@ba3d.clearCurShopTabUI$1");
        _07td.LJFF();
        // Checks the resume value first, before the view model is touched.
        ResultUtils.throwOnFailure(obj);
        CustomDotVMV2 vm = this.viewModel;
        String str = this.tabName;
        Pair<Boolean, String> pair;
        CustomDotResponseV2 customDotResponseV2;
        // When AppContextHolder reports initialized, the call runs unguarded and any exception
        // propagates; otherwise the same steps run inside a try, so failures are reported instead
        // of thrown.
        if (AppContextHolder.isInitialized()) {
            pair = new Pair<>(true, str);
            // Only the third argument carries data, the HIDE value boxed as an Integer; the rest
            // are nulls and zero longs.
            customDotResponseV2 = new CustomDotResponseV2(null, null, BoxingUtils.boxInt(BadgeVisibility.HIDE.getValue()), null, 0L, 0L);
            vm.handleReachConfig(customDotResponseV2, pair);
            Result2.constructor_impl(Unit.INSTANCE);
        } else {
            try {
                pair = new Pair<>(true, str);
                customDotResponseV2 = new CustomDotResponseV2(null, null, BoxingUtils.boxInt(BadgeVisibility.HIDE.getValue()), null, 0L, 0L);
                vm.handleReachConfig(customDotResponseV2, pair);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (CancellationException e) {
                throw e;
            } catch (java.lang.Throwable throwable) {
                ErrorReporter22.report(throwable);
                Result2.constructor_impl(new ResultFailure(throwable));
            }
        }
        Unit unit = Unit.INSTANCE;
        _0CUF.LIZIZ("CustomDotVMV2@ba3d.clearCurShopTabUI$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation, then starts it with Unit as the
        // resume value.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
    return (_03KS<Unit>) (_03KS) new ClearCurShopTabUiLambda(this.viewModel, this.tabName, (_03KS) continuation);
}
}

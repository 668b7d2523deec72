/*
 * Callback that takes a PackagePageState2 as its second argument and copies it onto a
 * BottomSubscribeComponent. When the state reports an error, it shows the component's container.
 * In every call it replaces the component's subscriptionItems with the state's preCheckAllowPath
 * list.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSubscribeComponentLambda extends LambdaBase implements Function2 {
    public final BottomSubscribeComponent component;

    public BottomSubscribeComponentLambda(BottomSubscribeComponent bottomSubscribeComponent) {
        super(2);
        this.component = bottomSubscribeComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackagePageState2 packagePageState2 = (PackagePageState2) obj2;
        // The first argument is ignored. A null state skips the visibility step, but the
        // assignment below still runs.
        if (packagePageState2 != null && packagePageState2.hasErrorState()) {
            ViewGroup viewGroup = this.component.container;
            if (viewGroup != null) {
                LiveUtilsKt.setVisible(viewGroup);
            }
        }
        BottomSubscribeComponent bottomSubscribeComponent = this.component;
        List list = null;
        // A null state or null extraData gives null, so subscriptionItems is overwritten with null
        // rather than keeping its earlier list.
        if (!(packagePageState2 == null || packagePageState2.extraData == null)) {
            list = packagePageState2.extraData.preCheckAllowPath;
        }
        bottomSubscribeComponent.subscriptionItems = list;
        return Unit.INSTANCE;
    }
}

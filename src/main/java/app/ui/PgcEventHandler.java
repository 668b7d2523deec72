/*
 * Handles a button event from the bottom subscribe component. For event type 1 it opens the
 * package FAQ with the page detail, the agreement flag and the host context, then calls the
 * source's onDismiss callback if one exists. Separately, for any event type, if the source is
 * marked as a trial it runs the callback held in the shared ref at that moment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PgcEventHandler extends LambdaBase implements Function1 {
    public final BottomSubscribeComponent component;
    /**
     * The ref is read when an event arrives, not at construction, so a callback assigned later is
     * still picked up. A null element is skipped.
     */
    public final ObjectRef<Function0<Unit>> ref;

    public PgcEventHandler(BottomSubscribeComponent component, ObjectRef<Function0<Unit>> ref) {
        super(1);
        this.component = component;
        this.ref = ref;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        if (((ButtonEvent) event).eventType == 1) {
            PackageDetail packageDetail = null;
            PackageUiState defaultSource = this.component.getDefaultSource();
            if (defaultSource != null) {
                packageDetail = defaultSource.pageInfo;
            }
            PackageUiState defaultSource2 = this.component.getDefaultSource();
            Boolean bool = null;
            if (defaultSource2 != null) {
                // agreed is boxed only when a source exists, so a missing source passes null
                // rather than false.
                bool = Boolean.valueOf(defaultSource2.agreed);
            }
            PackageFaqNavigator.open(packageDetail, bool, this.component.getHostContext());
            PackageUiState defaultSource3 = this.component.getDefaultSource();
            if (defaultSource3 != null) {
                Function0<Unit> onDismiss = defaultSource3.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
        }
        PackageUiState defaultSource4 = this.component.getDefaultSource();
        // This check runs after the type-1 branch too, so a type-1 event on a trial source both
        // dismisses and runs the ref callback.
        if (defaultSource4 != null && defaultSource4.isTrial) {
            Function0<Unit> function0 = this.ref.element;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}

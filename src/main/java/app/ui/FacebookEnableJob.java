/*
 * Holds a boolean for one RemoveSyncedFacebookItemComponent and, when run, copies it into the
 * component's enabled field and then calls notifyUpdate. invoke does not run this object itself.
 * It first builds a fresh copy through create, passing the continuation, and runs that copy's
 * invokeSuspend with Unit. Because the fields are final, repeated invocations behave the same.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

/* compiled from: RemoveSyncedFacebookItemComponent.kt */
@_0myo(c = "com.ss.android.ugc.aweme.compliance.privacy.sdk.customitem.contacts.RemoveSyncedFacebookItemComponent$updateEnable$1", f = "RemoveSyncedFacebookItemComponent.kt", l = {}, m = "invokeSuspend")
public final class FacebookEnableJob extends _0mlP implements Function2 {
    // Fixed at construction and written to component.enabled on each run.
    public final boolean enable;
    public final RemoveSyncedFacebookItemComponent component;

    // Returns a new job with the same component and flag, bound to the given continuation. The
    // first argument is ignored.
    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FacebookEnableJob(this.component, this.enable, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FacebookEnableJob) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FacebookEnableJob(RemoveSyncedFacebookItemComponent component, boolean z, _03KS<? super FacebookEnableJob> continuation) {
        super(2, (_03KS) continuation);
        this.component = component;
        this.enable = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RemoveSyncedFacebookItemComponent@a107.updateEnable$1");
        SuspendIntrinsics.getSuspended();
        ResultUtils.throwOnFailure(obj);
        // Set before notifyUpdate, so state read during that call already holds the new value. If
        // throwOnFailure throws first, enabled stays unchanged.
        this.component.enabled = this.enable;
        this.component.notifyUpdate();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RemoveSyncedFacebookItemComponent@a107.updateEnable$1");
        return unit;
    }
}

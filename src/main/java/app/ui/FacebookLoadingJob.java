/*
 * Maps an integer state onto the loading flag of a RemoveSyncedFacebookItemComponent and then
 * calls notifyUpdate. invoke makes a fresh copy through create with the given continuation and
 * runs that copy's invokeSuspend with Unit, so the fixed state and component are reused on every
 * call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

/* compiled from: RemoveSyncedFacebookItemComponent.kt */
@_0myo(c = "com.ss.android.ugc.aweme.compliance.privacy.sdk.customitem.contacts.RemoveSyncedFacebookItemComponent$updateLoading$1", f = "RemoveSyncedFacebookItemComponent.kt", l = {}, m = "invokeSuspend")
public final class FacebookLoadingJob extends _0mlP implements Function2 {
    // Only 0 and 1 change loading. Other values leave it alone but still cause a notifyUpdate.
    public final int state;
    public final RemoveSyncedFacebookItemComponent component;

    // Copies state and component into a new job bound to the continuation. The first argument is
    // not used.
    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FacebookLoadingJob(this.state, this.component, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FacebookLoadingJob) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FacebookLoadingJob(int i, RemoveSyncedFacebookItemComponent component, _03KS<? super FacebookLoadingJob> continuation) {
        super(2, (_03KS) continuation);
        this.state = i;
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RemoveSyncedFacebookItemComponent@a107.updateLoading$1");
        SuspendIntrinsics.getSuspended();
        ResultUtils.throwOnFailure(obj);
        int i = this.state;
        // A state of 0 clears loading and 1 sets it. Any other value, for example -1, leaves
        // loading as it was, yet notifyUpdate below still runs.
        if (i != 0) {
            if (i == 1) {
                this.component.loading = true;
            }
        } else {
            this.component.loading = false;
        }
        this.component.notifyUpdate();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RemoveSyncedFacebookItemComponent@a107.updateLoading$1");
        return unit;
    }
}

/*
 * Stores a boolean for one RemoveSyncedContactsItemComponent and, when run, copies it into the
 * component's enabled field and then calls notifyUpdate. invoke never runs this object directly.
 * It first builds a fresh copy through create, handing over the continuation, and then runs that
 * copy's invokeSuspend with Unit. Because the fields are final, the same instance can be invoked
 * again and again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

/* compiled from: RemoveSyncedContactsItemComponent.kt */
@_0myo(c = "com.ss.android.ugc.aweme.compliance.privacy.sdk.customitem.contacts.RemoveSyncedContactsItemComponent$updateEnable$1", f = "RemoveSyncedContactsItemComponent.kt", l = {}, m = "invokeSuspend")
public final class ContactsEnableJob extends _0mlP implements Function2 {
    // Set once in the constructor and written to component.enabled on every run.
    public final boolean enable;
    public final RemoveSyncedContactsItemComponent component;

    // Builds a new job with the same component and flag, bound to the given continuation. The
    // first argument is ignored.
    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ContactsEnableJob(this.component, this.enable, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsEnableJob) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ContactsEnableJob(RemoveSyncedContactsItemComponent component, boolean z, _03KS<? super ContactsEnableJob> continuation) {
        super(2, (_03KS) continuation);
        this.component = component;
        this.enable = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RemoveSyncedContactsItemComponent@d53e.updateEnable$1");
        SuspendIntrinsics.getSuspended();
        ResultUtils.throwOnFailure(obj);
        // The field is set before notifyUpdate, so anything read during that call already sees the
        // new value. If throwOnFailure throws first, enabled is left unchanged.
        this.component.enabled = this.enable;
        this.component.notifyUpdate();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RemoveSyncedContactsItemComponent@d53e.updateEnable$1");
        return unit;
    }
}

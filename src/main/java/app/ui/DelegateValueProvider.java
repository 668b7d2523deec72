/*
 * Implements PropertyDelegate by switching on kind. Kinds 0 and 1 cast host to PowerCell and look
 * up a SchoolListPresenter or a SchoolCellState component through the cell's stub. Kind 2 casts
 * host to Function0 and returns whatever it yields. Any other kind returns null.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import kotlin.jvm.functions.Function0;

public class DelegateValueProvider implements PropertyDelegate {

    /**
     * The runtime type must match kind: a PowerCell for 0 and 1, a Function0 for 2. A mismatch
     * only surfaces as a ClassCastException on the first read.
     */
    public Object host;

    // Selects which value the delegate returns.
    public final int kind;


    /**
     * Returns null when the cell has no stub yet, so callers must handle a missing presenter. The
     * obj and property arguments are ignored.
     */
    public static final Object schoolPresenterValue(DelegateValueProvider delegateValueProvider, Object obj, DelegatedProperty property) {
        PowerPageHost stub = ((PowerCell) delegateValueProvider.host).getStub();
        if (stub != null) {
            return stub.findComponent(SchoolListPresenter.class);
        }
        return null;
    }


    public static final Object schoolCellStateValue(DelegateValueProvider delegateValueProvider, Object obj, DelegatedProperty property) {
        PowerPageHost stub = ((PowerCell) delegateValueProvider.host).getStub();
        if (stub != null) {
            return stub.findComponent(SchoolCellState.class);
        }
        return null;
    }


    /**
     * The factory runs on every getValue call, so each read may yield a fresh object; nothing is
     * cached here.
     */
    public static final Object invokeFactory(DelegateValueProvider delegateValueProvider, Object obj, DelegatedProperty property) {
        return ((Function0) delegateValueProvider.host).invoke();
    }

    public DelegateValueProvider(Object obj, int i) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final Object getValue(Object obj, DelegatedProperty property) {
        switch (this.kind) {
            case 0:
                return schoolPresenterValue(this, obj, property);
            case 1:
                return schoolCellStateValue(this, obj, property);
            case 2:
                return invokeFactory(this, obj, property);
            default:
                return null;
        }
    }
}

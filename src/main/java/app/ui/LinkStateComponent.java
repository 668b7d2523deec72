/*
 * Wraps a LinkStateOperatorImpl built from an ISessionAbility and exposes it as the component's
 * operator.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ISessionAbility;

public final class LinkStateComponent implements OperatorHolder {
    public final LinkStateOperatorImpl operator;

    @Override
    public final ApiOperator getOperator() {
        return this.operator;
    }

    public LinkStateComponent(ISessionAbility iSessionAbility) {
        // A null session is accepted; the operator then uses default header values.
        this.operator = new LinkStateOperatorImpl(iSessionAbility);
    }

    @Override
    public final void release() {
    }
}

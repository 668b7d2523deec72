/*
 * Function0 that creates a new LinkListListenerA for its presenter on each invoke, so each call
 * gets a separate listener instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkListListenerFactory extends LambdaBase implements Function0 {
    public final GuestAnchorListPresenter owner;

    public LinkListListenerFactory(GuestAnchorListPresenter guestAnchorListPresenter) {
        super(0);
        owner = guestAnchorListPresenter;
    }

    @Override
    public final Object invoke() {
        return new LinkListListenerA(owner);
    }
}

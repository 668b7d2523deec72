/*
 * Ignores the delivered result and launches a RefreshItemAction for its owning item view, using
 * the dispatcher held by MainDispatcherHolder.
 */
package app.ui;

public final class PrivacyItemRefreshCallback implements PrivacyCallback2 {
    public final PrivacyRestrictionItemView owner;

    public PrivacyItemRefreshCallback(PrivacyRestrictionItemView privacyRestrictionItemView) {
        this.owner = privacyRestrictionItemView;
    }

    @Override
    public final void onResult(Object obj) {
        CoroutineLauncher4.launch$default(_01yX.LL, MainDispatcherHolder.dispatcher, null, new RefreshItemAction(this.owner, null), 2);
    }
}

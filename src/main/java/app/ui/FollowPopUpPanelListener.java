/*
 * Listens for changes in dialog fragment count, logging each new count under the
 * FollowPopUpPanelController tag and ignoring drops in count.
 */
package app.ui;

public final class FollowPopUpPanelListener implements DialogFragmentCountListener {
    @Override
    public final void onFragmentCountChanged(int newFragmentCount) {
        Logger.info("FollowPopUpPanelController", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDialogFragment num=").append(newFragmentCount)));
    }

    @Override
    public final void onFragmentCountDropped(int i) {
    }
}

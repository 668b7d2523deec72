/*
 * Keeps LivePullStreamNetworkGuard's set of pulling stream ids current. Whenever the set switches
 * between empty and non-empty, it adds or removes block scene 1.
 */
package app.ui;

public final class PullStreamStatusListener implements PullStreamListener {
    @Override
    public final void onStreamStatusChanged(String streamId, boolean isPulling, boolean skipFlag, boolean otherSkipFlag) {
        // An event with either flag set is ignored, and the set is left untouched.
        if (otherSkipFlag || skipFlag) {
            return;
        }
        if (isPulling) {
            LivePullStreamNetworkGuard.pullStreams.add(streamId);
        } else {
            LivePullStreamNetworkGuard.pullStreams.remove(streamId);
        }
        boolean curIsPullStream = !LivePullStreamNetworkGuard.pullStreams.isEmpty();
        LivePullStreamNetworkGuard livePullStreamNetworkGuard = LivePullStreamNetworkGuard.instance;
        // Only a change between having streams and having none calls into the guard. A second
        // stream starting therefore does not add scene 1 again. The cached flag is updated
        // afterwards.
        if (curIsPullStream != LivePullStreamNetworkGuard.isPullStream) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onPullStreamStatusChanged curIsPullStream = ").append(curIsPullStream));
            if (curIsPullStream) {
                LivePullStreamNetworkGuard.addBlockScene(1);
            } else {
                LivePullStreamNetworkGuard.removeBlockScene(1);
            }
            LivePullStreamNetworkGuard.isPullStream = curIsPullStream;
        }
    }
}

/*
 * Layout-animation listener that, once the animation ends, unregisters itself from the link guest
 * state and then asks that state to refresh; the start and time-update callbacks only log.
 */
package app.ui;

public final class CoHostLayoutListener implements LinkMicStateListener {

    @Override
    public final void onLayoutAnimationDidEnd() {
        Logger26.info("TakeStageLayoutUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationDidEnd, ").append("")));
        // Each step re-fetches the controller and guest state and skips quietly when either is
        // null.
        LinkRoomController linkRoom =LiveInteractServices.getMultiHostService().getLinkRoomController();
        if(linkRoom!=null){
            LinkSessionListener linkState = linkRoom.getLinkGuestState();
            if(linkState!=null){
                linkState.removeListener(this);
            }
        }
        linkRoom =LiveInteractServices.getMultiHostService().getLinkRoomController();
        if(linkRoom!=null){
            LinkSessionListener linkState = linkRoom.getLinkGuestState();
            if(linkState!=null){
                linkState.refresh();
            }
        }
    }

    @Override
    public final void onLayoutAnimationWillStart() {
        Logger26.info("TakeStageLayoutUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationWillStart, ").append("")));
    }

    @Override
    public final void onTimeUpdate(long j, long j2) {
        // The two values are logged as an error code and sub-code.
        Logger26.info("CoHostLayoutAdapter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationDidOccurError, ").append("").append(", code:").append(j).append(", subCode:").append(j2)));
    }

}

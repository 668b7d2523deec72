/*
 * A singleton property reference that reads pageStatus from a VideoPositionState; get throws
 * ClassCastException if it is given any other object.
 */
package app.ui;

public final class PageStatusGetterB extends StatePropertyReference {
    public static final PageStatusGetterB INSTANCE = new PageStatusGetterB();

    @Override
    public final Object get(Object state) {
        return ((VideoPositionState) state).pageStatus;
    }

    public PageStatusGetterB() {
        super(VideoPositionState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/pcs/course/videoplayerpage/fragment/viewmodel/PcsCourseVideoPlayerState$PageStatus;", 0);
    }
}

/*
 * Property reference that reads pageStatus from a PcsCourseMusicPeelState receiver, registered
 * with its owner class and getter signature.
 */
package app.ui;

public final class PageStatusRef extends PropertyRef { public static final PageStatusRef INSTANCE = new PageStatusRef();
    @Override
    public final Object get(Object receiver) {
        return ((PcsCourseMusicPeelState) receiver).pageStatus;
    }

    public PageStatusRef() {
        super(PcsCourseMusicPeelState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/pcs/course/musicpeelpage/viewmodel/PcsCourseMusicPeelState$PageStatus;", 0);
    }
}

/*
 * Property reference to the pageStatus field of the download share state; get casts its argument
 * to that state type and returns the status.
 */
package app.ui;

public final class PageStatusProperty extends PropertyReference {
    public static final PageStatusProperty INSTANCE = new PageStatusProperty();

    public PageStatusProperty() {
        super(SocialAvatarDownloadShareState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/profile/business/ur/socialavatar/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SocialAvatarDownloadShareState) obj).pageStatus;
    }
}

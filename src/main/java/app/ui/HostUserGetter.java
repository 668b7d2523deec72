package app.ui;

public final class HostUserGetter extends PropertyGetterReference {
    public static final HostUserGetter INSTANCE = new HostUserGetter();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).hostUser;
    }

    public HostUserGetter() {
        super(FeedItemEvent.class, "hostUser", "getHostUser()Lcom/ss/android/ugc/aweme/profile/model/User;", 0);
    }
}

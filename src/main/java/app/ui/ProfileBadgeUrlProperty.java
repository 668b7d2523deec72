/*
 * Property reference singleton that reads the profileWidgetBadgeUrl string field from a receiver
 * cast to AvatarState2.
 */
package app.ui;

public final class ProfileBadgeUrlProperty extends PropertyReference3 {
	public ProfileBadgeUrlProperty() {
		super(AvatarState2.class, "profileWidgetBadgeUrl", "getProfileWidgetBadgeUrl()Ljava/lang/String;", 0);
	}

	@Override
	public final Object get(Object receiver) {
		AvatarState2 state = (AvatarState2) receiver;
		return state.profileWidgetBadgeUrl;
	}

	public static final ProfileBadgeUrlProperty INSTANCE = new ProfileBadgeUrlProperty();
}

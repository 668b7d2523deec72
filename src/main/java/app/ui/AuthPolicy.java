/*
 * Static predicates that read the context's sync source plus global flags to decide whether a
 * settings-driven contact or email sync or removal step applies. The two general checks need
 * LanguageHelper.isSyncEnabled and RelationManager's settings-sync flag, and the two new-user
 * checks need NewUserChecker.isNewUser and RelationManager's new-user flag.
 */
package app.ui;

public final class AuthPolicy {

    public static final AuthPolicy INSTANCE = new AuthPolicy();

    public static boolean isContactSyncAllowed(RelationAuthContext ctx) {
        SyncSource source = ctx.config.state.source;
        boolean showDialog = AuthServiceProxy.INSTANCE.getPlatformPermission(ContactSource.CONTACT).isDisclosureEnabled();
        boolean hasShowedDialog = RelationManager.INSTANCE.isSettingsSyncEnabled();
        LanguageHelper experimentHelper = LanguageHelper.INSTANCE;
        experimentHelper.getClass();
        // For source OTHERS the settings-sync flag is not consulted, while for SETTINGS_SYNC it
        // must be true. The whole result is false while CONTACT disclosure is already enabled.
        return LanguageHelper.isSyncEnabled() && !showDialog && (source == SyncSource.OTHERS
                || source == SyncSource.SETTINGS_SYNC && hasShowedDialog);
    }

    public static boolean isSettingsRemoveAllowed(RelationAuthContext ctx) {
        SyncSource source = ctx.config.state.source;
        boolean hasShowedDialog = RelationManager.INSTANCE.isSettingsSyncEnabled();
        LanguageHelper experimentHelper = LanguageHelper.INSTANCE;
        experimentHelper.getClass();
        return LanguageHelper.isSyncEnabled() && source == SyncSource.SETTINGS_REMOVE && hasShowedDialog;
    }

    public static boolean isNewUserSettingsSyncAllowed(RelationAuthContext ctx) {
        SyncSource source = ctx.config.state.source;
        boolean newUser = RelationManager.INSTANCE.isNewUserFlagEnabled();
        NewUserChecker newUserChecker = NewUserChecker.INSTANCE;
        newUserChecker.getClass();
        // Mirrors the remove variant below: sync needs SocialPlatformRepository disclosure off and
        // remove needs it on, so for one context at most one of the two is true.
        return NewUserChecker.isNewUser() && source == SyncSource.SETTINGS_SYNC
                && !SocialPlatformRepository.INSTANCE.isDisclosureEnabled()
                && newUser;
    }

    public static boolean isNewUserSettingsRemoveAllowed(RelationAuthContext ctx) {
        SyncSource source = ctx.config.state.source;
        boolean newUser = RelationManager.INSTANCE.isNewUserFlagEnabled();
        NewUserChecker newUserChecker = NewUserChecker.INSTANCE;
        newUserChecker.getClass();
        return NewUserChecker.isNewUser() && source == SyncSource.SETTINGS_REMOVE
                && SocialPlatformRepository.INSTANCE.isDisclosureEnabled()
                && newUser;
    }
}

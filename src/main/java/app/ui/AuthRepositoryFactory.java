/*
 * Maps a ContactSource to a new AuthRepository for that source, so each createRepository call
 * builds a fresh instance.
 */
package app.ui;

public final class AuthRepositoryFactory {

    public final ContactSource platform;

    public AuthRepositoryFactory(ContactSource platform) {
        this.platform = platform;
    }

    public final AuthRepository createRepository() throws Exception {
        AuthRepository result = switch (platform) {
            case CONTACT -> new ContactAuthRepository();
            case FACEBOOK -> new FacebookAuthRepository();
            case MLBB -> new MlbbAuthRepository();
            case EMAIL -> new EmailAuthRepository();
            // Any other constant ends here with a checked Exception; a null platform fails
            // earlier, in the switch, with NullPointerException.
            default -> throw new Exception("no such relationAuthPlatform");
        };
        return result;
    }
}

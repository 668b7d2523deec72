/*
 * Maps a ContactSource to a new AuthStrategy for that source, so each createStrategy call builds a
 * fresh instance.
 */
package app.ui;

public final class AuthStrategyFactory {

    public final ContactSource platform;

    public AuthStrategyFactory(ContactSource platform) {
        this.platform = platform;
    }

    public final AuthStrategy createStrategy() throws Exception {
        AuthStrategy result = switch (platform) {
            case CONTACT -> new ContactAuthStrategy();
            case FACEBOOK -> new FacebookAuthStrategy();
            case MLBB -> new MlbbAuthStrategy();
            case EMAIL -> new EmailAuthStrategy();
            // Any other constant ends here with a checked Exception; a null platform fails
            // earlier, in the switch, with NullPointerException.
            default -> throw new Exception("no such relationAuthPlatform");
        };
        return result;
    }
}

package app.ui;

/**
 * Finds the app's account service. No account is signed in here: the service answers user id "0"
 * and not logged in.
 */
public final class ServiceLocator5 {
    public static final ServiceLocator5 INSTANCE = new ServiceLocator5();
    public static final ServiceLocator5 instance = INSTANCE;

    private final AccountUserService accountService = new AccountUserService() {
        @Override
        public String getCurUserId() {
            return "0";
        }

        @Override
        public boolean isLogin() {
            return false;
        }
    };

    private ServiceLocator5() {
    }

    public AccountUserService getAccountService() {
        return accountService;
    }
}

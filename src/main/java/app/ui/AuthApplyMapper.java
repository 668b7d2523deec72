/*
 * Ignores its input and returns the auth result for the current account: the located account
 * service picks SIGN_UP for a new user or LOGIN otherwise, and AuthRepository.resolve maps that
 * choice.
 */
package app.ui;

public final class AuthApplyMapper<T, R> implements ResultMapper4 {
    public static final AuthApplyMapper INSTANCE = new AuthApplyMapper<>();

    @Override
    public final Object apply(Object obj) {
        AccountEntryType accountEntryType;

        AuthRepository.INSTANCE.getClass();
        AccountUserServiceImpl accountUserServiceImpl = (AccountUserServiceImpl) ServiceLocator31.getService();
        accountEntryType = accountUserServiceImpl.isNewUser() ? AccountEntryType.SIGN_UP : AccountEntryType.LOGIN;
        return AuthRepository.resolve(accountEntryType);
    }
}

/*
 * Reports true when no user is logged in, or when the current user's commerce level is zero or
 * below.
 */
package app.ui;

public final class CommerceUserChecker {

    public static boolean isNonCommerceUser() {
        return !((AccountUserServiceImpl) ServiceLocator31.get()).isLogin() ||
                ((AccountUserServiceImpl) ServiceLocator31.get()).getCurUser().getCommerceUserLevel() <= 0;
    }
}

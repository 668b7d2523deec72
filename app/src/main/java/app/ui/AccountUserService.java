package app.ui;

/** The signed-in account: its user id ("0" or empty with nobody signed in), and whether one is. */
public interface AccountUserService {
    String getCurUserId();

    boolean isLogin();
}

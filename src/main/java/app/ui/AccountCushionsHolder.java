/*
 * One shared AccountCushions instance, built once with true at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.settings.AccountCushions;

public final class AccountCushionsHolder {
    public static final AccountCushions config = new AccountCushions(true);
}

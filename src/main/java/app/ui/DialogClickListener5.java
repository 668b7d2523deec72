/*
 * Dialog click handler that, depending on kind, either starts an email change or opens the login
 * and register view, using the activity and string it was built with.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final int kind;
    public Object activity;
    public String email;
    public Object extraData;

    public DialogClickListener5(Object o, String s, Object o1, int i) {
        this.kind = i;
        this.activity = o;
        this.email = s;
        this.extraData = o1;
    }

    /**
     * Passes the activity, the string and extraData, cast to Bundle, to the account service, with
     * null last. Which button was clicked is ignored.
     */
    public static final void onClick$0(DialogClickListener5 this$0, DialogInterface dialogInterface, int i) {
        ServiceLocator31.getAccountService().changeEmail(
                (Activity) this$0.activity,
                this$0.email,
                (Bundle) this$0.extraData,
                null
        );
    }

    public static final void onClick$1(DialogClickListener5 this$0, DialogInterface dialogInterface, int i) {
        LoginService loginService = ServiceLocator31.getLoginService();
        LoginRequestBuilder requestBuilder = new LoginRequestBuilder();
        requestBuilder.activity = (Activity) this$0.activity;
        // Pairs extraData, cast to AntiCrawlerController, with the same string field.
        requestBuilder.callback = new ThirdPartyCallback(
                (AntiCrawlerController) this$0.extraData,
                this$0.email
        );
        loginService.showLoginAndRegisterView(requestBuilder.build());
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0: {
                DialogClickListener5.onClick$0(this, dialogInterface, i);
                break;
            }
            case 1: {
                DialogClickListener5.onClick$1(this, dialogInterface, i);
                break;
            }
        }
    }
}

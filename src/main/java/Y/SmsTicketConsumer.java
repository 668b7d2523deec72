/*
 * Logs the outcome of sending an SMS ticket code: kind 0 records a failure and kind 1 a success.
 * The constructor stores the page type and the flow host in opposite slots depending on kind, and
 * each handler casts them back in its own order. Running a handler with the other kind's layout
 * therefore fails on the casts. Both handlers end in LoginTracker.trackLogin with the host's entry
 * parameters, the captured method and int, and an activation scene derived from the page type.
 */
package Y;

import app.ui.AccountPageRegistry;
import app.ui.AccountSmsRequests;
import app.ui.AccountFlowHost;
import app.ui.ApiException6;
import app.ui.BaseResponse;
import app.ui.Consumer2;
import app.ui.LoginResponse2;
import app.ui.LoginTracker;
import app.ui.LoginTracker2;
import app.ui.NextPageType;
import app.ui.TraceLogger;

import android.os.Bundle;

public class SmsTicketConsumer implements Consumer2 {
    // Selects which callback accept runs
    public final int kind;
    public int value;
    public Object first;
    public String method;
    public Object second;

    public SmsTicketConsumer(int value, NextPageType nextPageType, AccountFlowHost accountFlowHost, String method,
            int kind) {
        this.kind = kind;
        // The two callbacks keep the page type and the host in swapped slots
        if (kind != 0) {
            this.first = accountFlowHost;
            this.method = method;
            this.value = value;
            this.second = nextPageType;
            return;
        }
        this.first = nextPageType;
        this.method = method;
        this.second = accountFlowHost;
        this.value = value;
    }

    /**
     * Phone sign-up pages report the error code to AccountPageRegistry and phone login pages
     * record a failed phone login method. Other page types log neither. Every page type then calls
     * trackLogin with the exception's error code and message.
     */
    public static final void onSendError(SmsTicketConsumer receiver, Object obj) {
        TraceLogger.begin("NetworkHelper@8b8f.sendSmsTicketCode$2");
        ApiException6 it = (ApiException6) (Throwable) obj;
        NextPageType pageType = (NextPageType) receiver.first;
        AccountFlowHost iAccountFlowDepend = (AccountFlowHost) receiver.second;
        String method = receiver.method;
        int i = receiver.value;

        if (pageType == NextPageType.INPUT_PHONE_SIGN_UP) {
            AccountPageRegistry.reportError(it.getErrorCode(), iAccountFlowDepend.getMobParams().getEnterMethod(), iAccountFlowDepend.getMobParams().getEnterFrom(),
                    iAccountFlowDepend.getMobParams().getEnterType(), null, 48);
        } else if (pageType == NextPageType.INPUT_PHONE_LOGIN) {
            LoginTracker2.trackLoginMethod(false, iAccountFlowDepend.getMobParams().getEnterMethod(), "phone", 0, null, null, null, null, null, null);
        }
        LoginTracker loginTracker = LoginTracker.INSTANCE;
        LoginTracker.trackLogin(loginTracker, iAccountFlowDepend.getMobParams().getEnterFrom(), iAccountFlowDepend.getMobParams().getEnterMethod(),
                iAccountFlowDepend.getMobParams().getEnterType(), it.getErrorCode(), method, i, "text", it.getErrorMsg(), null, null, null,
                null, null, AccountSmsRequests.getActivationSceneForPage(pageType), null, null, null, null, null, 1031680);
        TraceLogger.end("NetworkHelper@8b8f.sendSmsTicketCode$2");
    }

    /**
     * The success path passes 0 as the error code and no message. It builds a Bundle from the
     * response's base response and merges the host's arguments with it before passing it to
     * trackLogin.
     */
    public static final void onSendSuccess(SmsTicketConsumer receiver, Object obj) {
        TraceLogger.begin("NetworkHelper@8b8f.sendSmsTicketCode$3");
        LoginResponse2 it = (LoginResponse2) obj;
        AccountFlowHost iAccountFlowDepend = (AccountFlowHost) receiver.first;
        NextPageType pageType = (NextPageType) receiver.second;
        String method = receiver.method;
        int i = receiver.value;

        LoginTracker loginTracker = LoginTracker.INSTANCE;
        BaseResponse baseResponse = it.baseResponse;
        Bundle bundle = LoginTracker.buildBundle(baseResponse);
        LoginTracker.mergeArguments(iAccountFlowDepend.getMobParams().getArguments(), bundle);
        LoginTracker.trackLogin(loginTracker, iAccountFlowDepend.getMobParams().getEnterFrom(), iAccountFlowDepend.getMobParams().getEnterMethod(),
                iAccountFlowDepend.getMobParams().getEnterType(), 0, method, i, "text", null, null, null, null, null, null,
                AccountSmsRequests.getActivationSceneForPage(pageType), null, null, null, null,
                bundle, 507392);
        TraceLogger.end("NetworkHelper@8b8f.sendSmsTicketCode$3");
    }

    @Override
    public final void accept(Object argument) {
        // Kinds other than 0 and 1 are ignored, although the constructor gives any nonzero kind
        // the slot layout of kind 1.
        switch (this.kind) {
            case 0:
                onSendError(this, argument);
                return;
            case 1:
                onSendSuccess(this, argument);
                return;
            default:
                return;
        }
    }
}

/*
 * Reports the result of an email verification request to LoginTracker: kind 0 reports success with
 * code 0, and kind 1 reports an ApiException6 failure with its error code. Both pass the
 * fragment's arguments, request tag, email, ticket, source, extra and showError stored at
 * construction.
 */
package Y;

import app.ui.Consumer2;
import app.ui.LoginTracker;
import app.ui.ApiException6;
import app.ui.TraceLogger;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class VerifyEmailConsumer implements Consumer2 {
    public final int kind;
    public String email;
    /**
     * May be null, in which case the handlers pass null arguments instead of the fragment's
     * Bundle.
     */
    public Object fragment;
    public String requestTag;
    public String ticket;
    public String source;
    public String extra;
    public boolean showError;
    public VerifyEmailConsumer(Fragment fragment, String requestTag, String email, String ticket, String source, String extra, boolean showError, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.requestTag = requestTag;
        this.email = email;
        this.ticket = ticket;
        this.source = source;
        this.extra = extra;
        this.showError = showError;
    }

    /**
     * The incoming value is ignored, and success is always reported as code 0.
     */
    public static final void onVerifySuccess(VerifyEmailConsumer consumer, Object dummyObj) {
        TraceLogger.begin("NetworkHelper@8b8f.getVerifyEmailMaybe$2");
        LoginTracker loginTracker = LoginTracker.INSTANCE;
        Fragment f = (Fragment) consumer.fragment;
        LoginTracker.reportVerifyEmail(loginTracker, f != null ? f.getArguments() : null, 0, consumer.requestTag, consumer.email, consumer.ticket, consumer.source, null, null, consumer.extra, consumer.showError, 192);
        TraceLogger.end("NetworkHelper@8b8f.getVerifyEmailMaybe$2");
    }

    public static final void onVerifyError(VerifyEmailConsumer consumer, Object exceptionObj) {
        TraceLogger.begin("NetworkHelper@8b8f.getVerifyEmailMaybe$3");
        Throwable e = (Throwable) exceptionObj;
        // Only ApiException6 supplies an error code, so any other Throwable produces nothing
        // beyond the trace span.
        if ((e instanceof ApiException6) && e != null) {
            Fragment fragmentV = (Fragment) consumer.fragment;
            LoginTracker loginTracker = LoginTracker.INSTANCE;
            Bundle args = fragmentV != null ? fragmentV.getArguments() : null;
            LoginTracker.reportVerifyEmail(loginTracker, args, ((ApiException6) e).getErrorCode(), consumer.requestTag, consumer.email, consumer.ticket, consumer.source, null, null, consumer.extra, consumer.showError, 192);
        }
        TraceLogger.end("NetworkHelper@8b8f.getVerifyEmailMaybe$3");
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                onVerifySuccess(this, value);
                break;
            case 1:
                onVerifyError(this, value);
                break;
            default:
        }
    }
}

/*
 * Acts as a callback that logs login verification outcomes through LoginTracker: type 0 logs a
 * successful text-code send, 1 a failed text-code send, 2 a successful email code check and 3 a
 * failed voice-code send. Most handlers read tracking parameters from source as an AccountFlowHost
 * and a page type from request as a NextPageType, but the email handler uses source as a Fragment
 * and request as the AccountFlowHost. Region, sendType and scene are copied into each log call as
 * stored.
 */
package Y;

import X.AccountFlowHost;
import X.AccountSmsRequests;
import X.ApiException6;
import X.BaseResponse3;
import X.Consumer2;
import X.EmailOtpResult;
import X.LoginResponse2;
import X.LoginTracker;
import X.NextPageType;
import X.TraceLogger;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class VerificationCodeConsumer implements Consumer2 {
   public Object source;
   public Object request;
   public String region;
   public int sendType;
   public String scene;
   public final int dispatchType;


    public VerificationCodeConsumer(Object source, Object request, String region, int sendType, String scene, int dispatchType) {
      this.dispatchType = dispatchType;
      this.source = source;
      this.request = request;
      this.region = region;
      this.sendType = sendType;
      this.scene = scene;
   }

   @Override
   public final void accept(Object response) {
      int type = this.dispatchType;
       // Any type outside 0 to 3 is ignored.
       if (type == 1) {
           handlePhoneCodeError((VerificationCodeConsumer) this, response);
       } else if (type == 2) {
           handleEmailVerifySuccess((VerificationCodeConsumer) this, response);
       } else if (type == 3) {
           handleVoiceCodeError((VerificationCodeConsumer) this, response);
       } else if (type == 0) {
           handlePhoneCodeSuccess((VerificationCodeConsumer) this, response);
       }

   }


   public static final void handlePhoneCodeSuccess(VerificationCodeConsumer consumer, Object data) {
      TraceLogger.begin("NetworkHelper@8b8f.sendPhoneCode$2");
      LoginResponse2 it = (LoginResponse2) data;
      LoginTracker loginTracker = LoginTracker.INSTANCE;
      BaseResponse3 baseResponse = it.baseResponse;
      loginTracker.getClass();
      // A bundle built from the response's baseResponse is merged with the host's mob arguments
      // and then passed to logSendCode; only this success path passes a bundle.
      Bundle bundle2 = LoginTracker.buildResponseBundle(baseResponse);
      LoginTracker.mergeArguments(((AccountFlowHost) consumer.source).getMobParams().getArguments(), bundle2);
      String enterFrom = ((AccountFlowHost) consumer.source).getMobParams().getEnterFrom();
      String enterMethod = ((AccountFlowHost) consumer.source).getMobParams().getEnterMethod();
      String enterType = ((AccountFlowHost) consumer.source).getMobParams().getEnterType();
      String region = consumer.region;
      int sendType = consumer.sendType;
      String scene = consumer.scene;
      String lastPage = ((AccountFlowHost) consumer.source).getMobParams().getLastPage();
      AccountSmsRequests accountSmsRequests = AccountSmsRequests.INSTANCE;
      NextPageType pageType = (NextPageType) consumer.request;
      accountSmsRequests.getClass();
      // Success is logged with error code 0, channel "text", a null message and the page name
      // derived from the stored NextPageType.
      LoginTracker.logSendCode(loginTracker, enterFrom, enterMethod, enterType, 0, region, sendType, "text", null, scene, null, null, null, lastPage, AccountSmsRequests.getPageName(pageType), null, null, null, null, bundle2, 503296);
      TraceLogger.end("NetworkHelper@8b8f.sendPhoneCode$2");
   }

   public static final void handlePhoneCodeError(VerificationCodeConsumer consumer, Object error) {
      TraceLogger.begin("NetworkHelper@8b8f.sendPhoneCode$3");
      // The error must be an ApiException6; any other throwable fails the cast before anything is
      // logged.
      ApiException6 error1 = (ApiException6)((Throwable) error);
      LoginTracker loginTracker = LoginTracker.INSTANCE;
      String enterFrom = ((AccountFlowHost) consumer.source).getMobParams().getEnterFrom();
      String enterMethod = ((AccountFlowHost) consumer.source).getMobParams().getEnterMethod();
      String enterType = ((AccountFlowHost) consumer.source).getMobParams().getEnterType();
      int errorCode = error1.getErrorCode();
      String region = consumer.region;
      int sendType = consumer.sendType;
      String errorMsg = error1.getErrorMsg();
      String scene = consumer.scene;
      String lastPage = ((AccountFlowHost) consumer.source).getMobParams().getLastPage();
      AccountSmsRequests accountSmsRequests = AccountSmsRequests.INSTANCE;
      NextPageType pageType = (NextPageType) consumer.request;
      accountSmsRequests.getClass();
      // The failure log carries the API error code and message, with no response bundle, and keeps
      // the host's lastPage.
      LoginTracker.logSendCode(loginTracker, enterFrom, enterMethod, enterType, errorCode, region, sendType, "text", errorMsg, scene, null, null, null, lastPage, AccountSmsRequests.getPageName(pageType), null, null, null, null, null, 1027584);
      TraceLogger.end("NetworkHelper@8b8f.sendPhoneCode$3");
   }

   public static final void handleEmailVerifySuccess(VerificationCodeConsumer consumer, Object data) {
      TraceLogger.begin("NetworkHelper@8b8f.verifyEmailCode$2");
      EmailOtpResult result = (EmailOtpResult) data;
      // Here source is a Fragment supplying arguments and request is the AccountFlowHost, unlike
      // the other handlers where request holds a NextPageType. The code is logged with status 0
      // under the "register" label.
      LoginTracker.logVerifyCode(LoginTracker.INSTANCE, ((Fragment) consumer.source).getArguments(), 0, "register", ((AccountFlowHost) consumer.request).getMobParams().getEnterMethod(), consumer.region, ((AccountFlowHost) consumer.request).getMobParams().getLastPage(), consumer.sendType, ((AccountFlowHost) consumer.request).getMobParams().getEnterType(), consumer.scene, false, 512);
      // The verify result is logged as successful for the email channel, with the ticket from the
      // result.
      LoginTracker.logVerifyResult(true, "email", ((AccountFlowHost) consumer.request).getMobParams(), result.ticket, null);
      TraceLogger.end("NetworkHelper@8b8f.verifyEmailCode$2");
   }

   public static final void handleVoiceCodeError(VerificationCodeConsumer consumer, Object error) {
      TraceLogger.begin("NetworkHelper@8b8f.sendVoiceCode$2");
      // As in the text-code error path, the error must be an ApiException6 or the cast fails
      // before logging.
      ApiException6 error1 = (ApiException6)((Throwable) error);
      LoginTracker loginTracker = LoginTracker.INSTANCE;
      String enterFrom = ((AccountFlowHost) consumer.source).getMobParams().getEnterFrom();
      String enterMethod = ((AccountFlowHost) consumer.source).getMobParams().getEnterMethod();
      String enterType = ((AccountFlowHost) consumer.source).getMobParams().getEnterType();
      int errorCode = error1.getErrorCode();
      String region = consumer.region;
      int sendType = consumer.sendType;
      String errorMsg = error1.getErrorMsg();
      String scene = consumer.scene;
      AccountSmsRequests accountSmsRequests = AccountSmsRequests.INSTANCE;
      NextPageType pageType = (NextPageType) consumer.request;
      accountSmsRequests.getClass();
      // Logged with channel "voice" and a null lastPage, whereas both text-code paths pass the
      // host's lastPage.
      LoginTracker.logSendCode(loginTracker, enterFrom, enterMethod, enterType, errorCode, region, sendType, "voice", errorMsg, scene, null, null, null, null, AccountSmsRequests.getPageName(pageType), null, null, null, null, null, 1031680);
      TraceLogger.end("NetworkHelper@8b8f.sendVoiceCode$2");
   }


}

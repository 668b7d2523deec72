/*
 * Fills the subscription package page's error panel when a TemplateResponseWrapper with error info
 * arrives. It shows the error container and sets the message text. Checks from
 * SubscribeErrorRouter then decide whether the loading button or the action button is visible. It
 * wires GooglePayClickListener or RetryClickListener6 as click handlers and queues an
 * ErrorViewCenterTask on the container. Responses without error info, or with error code 4025009,
 * leave the panel as it was.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageErrorAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageErrorStateLambda extends LambdaBase implements Function2 {
    public final SubPackageErrorAssem assem;
    public final View view;

    public PackageErrorStateLambda(SubPackageErrorAssem subPackageErrorAssem, View view2) {
        super(2);
        this.assem = subPackageErrorAssem;
        this.view = view2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. Only the second, the response wrapper, drives the update.
        TemplateResponseWrapper templateResponseWrapper = (TemplateResponseWrapper) obj2;
        // The whole update is skipped for a null wrapper, a null errorInfo, or errorCode 4025009.
        // For example, code 4025001 passes this check and 4025009 does not.
        if (!(templateResponseWrapper == null || templateResponseWrapper.errorInfo == null || templateResponseWrapper.errorInfo.errorCode == 4025009)) {
            ViewGroup viewGroup = this.assem.errorContainer;
            if (viewGroup != null) {
                LiveUtilsKt.setVisible(viewGroup);
            }
            SubPackageErrorAssem subPackageErrorAssem = this.assem;
            DetailedErrorInfo detailedErrorInfo = templateResponseWrapper.errorInfo;
            TextView textView = subPackageErrorAssem.messageView;
            if (textView != null) {
                String str;
                if (detailedErrorInfo != null) {
                    str = detailedErrorInfo.message;
                } else {
                    str = null;
                }
                // A null message falls back to string resource R.string.wqo, so the text view
                // never receives null.
                if (str == null) {
                    str = DisplayUtils3.getStringResource(R.string.wqo);
                }
                textView.setText(str);
            }
            List<AbsPaymentExceptionHandler> list = SubscribeErrorRouter.handlers;
            Integer num = null;
            Integer valueOf = detailedErrorInfo != null ? Integer.valueOf(detailedErrorInfo.primaryCode) : null;
            if (detailedErrorInfo != null) {
                num = Integer.valueOf(detailedErrorInfo.errorCode);
            }
            // Retryable errors, as judged from the primary code and error code, go to the branch
            // that may show the loading button. Every other error hides the loading button and
            // shows the action button.
            if (SubscribeErrorRouter.isRetryableError(valueOf, num)) {
                LoadingIconButton loadingIconButton = subPackageErrorAssem.contentView;
                // If contentView is null, this branch changes nothing, and the action button keeps
                // whatever visibility it had.
                if (loadingIconButton != null) {
                    // When isGooglePayRequired is true, the loading button replaces the action
                    // button and gets text R.string.khn. It also gets a GooglePayClickListener
                    // built with the current error info.
                    if (SubscribeErrorRouter.isGooglePayRequired()) {
                        LiveUtilsKt.setVisible(loadingIconButton);
                        TuxButton tuxButton = subPackageErrorAssem.actionView;
                        if (tuxButton != null) {
                            LiveUtilsKt.setGone(tuxButton);
                        }
                        loadingIconButton.setText(DisplayUtils3.getStringResource(R.string.khn));
                        ViewUtils5.setClickListener(loadingIconButton, new GooglePayClickListener(loadingIconButton, subPackageErrorAssem, detailedErrorInfo));
                    } else {
                        LiveUtilsKt.setGone(loadingIconButton);
                        TuxButton tuxButton2 = subPackageErrorAssem.actionView;
                        if (tuxButton2 != null) {
                            LiveUtilsKt.setVisible(tuxButton2);
                        }
                    }
                }
            } else {
                LoadingIconButton loadingIconButton2 = subPackageErrorAssem.contentView;
                if (loadingIconButton2 != null) {
                    LiveUtilsKt.setGone(loadingIconButton2);
                }
                TuxButton tuxButton3 = subPackageErrorAssem.actionView;
                if (tuxButton3 != null) {
                    LiveUtilsKt.setVisible(tuxButton3);
                }
            }
            // The retry listener is attached in every case, even when the button was just hidden.
            // It is created with this response's error info, so the retry log reports these codes.
            TuxButton tuxButton4 = subPackageErrorAssem.actionView;
            if (tuxButton4 != null) {
                ViewUtils5.setClickListenerWhenDisabled(tuxButton4, new RetryClickListener6(subPackageErrorAssem, detailedErrorInfo));
            }
            ViewGroup viewGroup2 = subPackageErrorAssem.errorContainer;
            if (viewGroup2 != null) {
                // The centering task is handed to HandlerHook.viewPost only after all the
                // visibility and text changes above.
                HandlerHook.viewPost(viewGroup2, new ErrorViewCenterTask(subPackageErrorAssem));
            }
            if (detailedErrorInfo != null) {
                int code = detailedErrorInfo.errorCode;
                // Runs last, so it overrides any earlier step that made the action button visible.
                // For example, code -1004 on the non-retryable path first shows the action button,
                // then hides it here.
                if (code == -1006 || code == -1007 || code == -1004) {
                    LiveUtilsKt.setGone(subPackageErrorAssem.actionView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

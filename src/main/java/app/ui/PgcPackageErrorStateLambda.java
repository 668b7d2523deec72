/*
 * Fills the PGC package page's error panel from a PackagePageState2 that carries error info. It
 * shows the assem's contentGroup and sets the message text. It then chooses between retryView and
 * emptyView using the error's status and code. It wires PgcGooglePayClickListener or
 * PgcRetryClickListener and queues a PgcErrorViewCenterTask. Unlike PackageErrorStateLambda, it
 * consults no retryable-error check, and a blocked state also skips the update.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageErrorAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PgcPackageErrorStateLambda extends LambdaBase implements Function2 {
    public final SubPackageErrorAssem assem;
    public final View view;

    public PgcPackageErrorStateLambda(SubPackageErrorAssem subPackageErrorAssem, View view2) {
        super(2);
        this.assem = subPackageErrorAssem;
        this.view = view2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackagePageState2 packagePageState2 = (PackagePageState2) obj2;
        // Skips the update for a null state, a null errorInfo, errorCode 4025009, or a state whose
        // isBlocked returns true. Any of these leaves the panel unchanged.
        if (!(packagePageState2 == null || packagePageState2.errorInfo == null || packagePageState2.errorInfo.errorCode == 4025009 || packagePageState2.isBlocked() || packagePageState2.isBlocked())) {
            ViewGroup viewGroup = this.assem.contentGroup;
            if (viewGroup != null) {
                LiveUtilsKt.setVisible(viewGroup);
            }
            SubPackageErrorAssem subPackageErrorAssem = this.assem;
            ErrorInfo10 errorInfo = packagePageState2.errorInfo;
            TextView textView = subPackageErrorAssem.messageView;
            if (textView != null) {
                String str;
                if (errorInfo != null) {
                    str = errorInfo.message;
                } else {
                    str = null;
                }
                // A missing message falls back to string resource R.string.wqo, so the text is
                // never set to null.
                if (str == null) {
                    str = DisplayUtils3.getStringResource(R.string.wqo);
                }
                textView.setText(str);
            }
            List<AbsPaymentExceptionHandler2> list = WalletErrorRouter.handlers;
            if (errorInfo != null) {
                Integer status = errorInfo.status;
                Integer code = errorInfo.errorCode;
                // Only status 301 together with error code 3 takes the branch that may show
                // retryView. For example, status 301 with code 5, or a null status, goes to the
                // else branch. That branch hides retryView and shows emptyView.
                if (status != null && status.intValue() == 301 && code != null && code.intValue() == 3) {
                    LoadingIconButton loadingIconButton = subPackageErrorAssem.retryView;
                    // If retryView is null, neither view's visibility is changed on this path.
                    if (loadingIconButton != null) {
                        // When isGooglePayRequired is true, retryView replaces emptyView and gets
                        // text R.string.khn. Its click listener is built with this error info.
                        if (WalletErrorRouter.isGooglePayRequired()) {
                            LiveUtilsKt.setVisible(loadingIconButton);
                            TuxButton tuxButton = subPackageErrorAssem.emptyView;
                            if (tuxButton != null) {
                                LiveUtilsKt.setGone(tuxButton);
                            }
                            loadingIconButton.setText(DisplayUtils3.getStringResource(R.string.khn));
                            ViewUtils5.setClickListener(loadingIconButton, new PgcGooglePayClickListener(loadingIconButton, subPackageErrorAssem, errorInfo));
                        } else {
                            LiveUtilsKt.setGone(loadingIconButton);
                            TuxButton tuxButton2 = subPackageErrorAssem.emptyView;
                            if (tuxButton2 != null) {
                                LiveUtilsKt.setVisible(tuxButton2);
                            }
                        }
                    }
                } else {
                    LoadingIconButton loadingIconButton2 = subPackageErrorAssem.retryView;
                    if (loadingIconButton2 != null) {
                        LiveUtilsKt.setGone(loadingIconButton2);
                    }
                    TuxButton tuxButton3 = subPackageErrorAssem.emptyView;
                    if (tuxButton3 != null) {
                        LiveUtilsKt.setVisible(tuxButton3);
                    }
                }
            }
            // The retry listener is set on emptyView whether or not it is visible. It is created
            // with this state's error info, so a later retry reports this code.
            TuxButton tuxButton4 = subPackageErrorAssem.emptyView;
            if (tuxButton4 != null) {
                ViewUtils5.setClickListenerWhenDisabled(tuxButton4, new PgcRetryClickListener(subPackageErrorAssem, errorInfo));
            }
            ViewGroup viewGroup2 = subPackageErrorAssem.contentGroup;
            if (viewGroup2 != null) {
                // PgcErrorViewCenterTask is handed to HandlerHook.viewPost on contentGroup after
                // all the view changes above.
                HandlerHook.viewPost(viewGroup2, new PgcErrorViewCenterTask(subPackageErrorAssem));
            }
            if (errorInfo != null) {
                int errorCode = errorInfo.errorCode;
                // Runs last, so codes -1006, -1007 and -1004 hide emptyView even after a branch
                // above made it visible.
                if (errorCode == -1006 || errorCode == -1007 || errorCode == -1004) {
                    LiveUtilsKt.setGone(subPackageErrorAssem.emptyView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns errors into user feedback: an ApiServerException with a non-empty alert opens a message
 * dialog through showToast, one with only a prompt shows that prompt as a toast, and other errors
 * fall back to a string resource or the caller's text. The public entry points differ mainly when
 * neither alert nor prompt is usable: showError shows resId, showApiError shows nothing for server
 * errors and resource uxz for others, handleApiError shows uxz only in local test builds and may
 * rethrow there, and showErrorWithFallback shows the given fallback.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class ErrorToaster {

    public static void showError(Context ctx, Throwable e, int resId) {
        if (e == null || ctx == null) {
            return;
        }

        if (!(e instanceof ApiServerException)) {
            ToastUtils.showTextRes(resId, ctx);
            return;
        }

        ApiServerException serverError = (ApiServerException) e;
        String prompt = serverError.getPrompt();
        String alert = serverError.getAlert();

        // Alert wins over prompt: when both are non-empty, only the alert dialog appears, with uxk
        // as its button text.
        if (!TextUtils.isEmpty(alert)) {
            String checkoutText =
                    ctx.getResources().getString(R.string.uxk);
            showToast(ctx, alert, checkoutText);
        } else if (!TextUtils.isEmpty(prompt)) {
            ToastUtils.showText(ctx, prompt);
        } else {
            ToastUtils.showTextRes(resId, ctx);
        }
    }

    public static void showApiError(Context ctx, Throwable e) {
        if (e == null || ctx == null) {
            return;
        }

        // 非 ApiServerException 类型使用默认文案
        if (!(e instanceof ApiServerException)) {
            ToastUtils.showTextRes(R.string.uxz, ctx);
            return;
        }

        ApiServerException serverError = (ApiServerException) e;
        String alert = serverError.getAlert();
        String prompt = serverError.getPrompt();
        // A server error carrying neither alert nor prompt shows nothing here, unlike showError,
        // which falls back to resId.
        if (!TextUtils.isEmpty(alert)) {
            String configText = ctx.getResources().getString(R.string.uxk);
            showToast(ctx, alert, configText);
        } else if (!TextUtils.isEmpty(prompt)) {
            ToastUtils.showText(ctx, prompt);
        }
    }

    public static void handleApiError(Context ctx, Throwable e) {
        try {
            if (e != null && ctx != null) {
                if (e instanceof ApiServerException) {
                    ApiServerException serverError = (ApiServerException) e;
                    String alert = serverError.getAlert();
                    String prompt = serverError.getPrompt();
                    if (!TextUtils.isEmpty(alert)) {
                        showToast(ctx, alert, ctx.getResources().getString(R.string.uxk));
                    } else if (!TextUtils.isEmpty(prompt)) {
                        ToastUtils.showText(ctx, prompt);
                        return;
                    }
                } else {
                    // Non-server errors surface only when the host reports a local test build;
                    // elsewhere they are dropped silently.
                    if (ServiceLocator12.getService(IHostAppContext.class).isLocalTest()) {
                        ToastUtils.showTextRes(R.string.uxz, ctx);
                    }
                    // With THROW_IN_LOCAL_TEST on in a local test build, the original error
                    // propagates to the caller after the toast.
                    if (CommentModel.THROW_IN_LOCAL_TEST.getValue().booleanValue()
                            && ServiceLocator12.getService(IHostAppContext.class).isLocalTest()) {
                        throw e;
                    }
                }
            }
        } catch (Throwable t) {
            // Rethrows unchanged, so a checked Throwable from e leaves a method that declares
            // none.
            throw sneakyThrow(t);
        }
    }

    public static void showErrorWithFallback(Context ctx, String fallback, Throwable e) {
        // Returns when ctx is null. Any non-server error, including a null e, shows
        // fallback.
        if (ctx == null) {
            return;
        }

        if (e instanceof ApiServerException) {
            ApiServerException serverError = (ApiServerException) e;
            String prompt = serverError.getPrompt();
            String alert = serverError.getAlert();
            if (!TextUtils.isEmpty(alert)) {
                showToast(ctx, alert, ctx.getResources().getString(R.string.uxk));
                return;
            }
            if (!TextUtils.isEmpty(prompt)) {
                ToastUtils.showText(ctx, prompt);
                return;
            }
            ToastUtils.showText(ctx, fallback);
            return;
        }
        ToastUtils.showText(ctx, fallback);
    }

    /**
     * Despite its name, this shows a dialog rather than a toast: the title is uy0, the message is
     * alert, and the single button is labelled checkoutText. A null context shows nothing.
     */
    public static void showToast(Context ctx, String alert, String checkoutText) {
        if (ctx == null) {
            return;
        }

        MessageDialogBuilder builder = new MessageDialogBuilder(ctx);
        builder.title = ctx.getResources().getString(R.string.uy0);
        builder.message = alert;
        builder.setPositiveButton(null, checkoutText, false);
        ViewUtils5.showDialog(builder.build());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

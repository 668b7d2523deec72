/*
 * Decides which toast, if any, follows a draft restore, and detects disk-full failures.
 * showRestoreToast shows a generic failure message when the check failed or a code exception
 * exists. Otherwise it prefers the first blocking file result and falls back to the first
 * non-blocking result whose file type isn't 4. A toast appears only when the chosen result carries
 * a message resource and an Activity can be found from the context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

import kotlin.text.a0;

public final class DraftRestoreToasts {
    /**
     * The caller must pass a non-null exception. A DiskFullException throwable counts at once;
     * otherwise the throwable's message is checked against three disk-full phrases through
     * a0.LJJIIJZLJL.
     */
    public static final boolean isDiskFull(DraftFileRestoreException exception) {
        if (exception.getThrowable() instanceof DiskFullException) {
            return true;
        }
        Throwable throwable = exception.getThrowable();
        String message = throwable != null ? throwable.getMessage() : null;
        // Replaces a missing message, or a missing throwable, so the phrase checks never receive
        // null.
        if (message == null) {
            message = "";
        }
        return a0.LJJIIJZLJL(message, "disk is full", true)
                || a0.LJJIIJZLJL(message, "No space left on device", true)
                || a0.LJJIIJZLJL(message, "database or disk is full", true);
    }

    public static final void showRestoreToast(DraftRestoreResult result, Context context) {
        if (result.getCheckResult().isSuc() && result.getCodeException() == null) {
            DraftFileRestoreResult currentResult = (DraftFileRestoreResult) ListUtils10.firstOrNull(result.getRestoreFileResults().getBlockCreativeList());
            if (currentResult != null) {
                Integer toastStringRes = currentResult.getToastStringRes();
                if (toastStringRes != null) {
                    int messageRes = toastStringRes.intValue();
                    Activity activity = ActivityResolver2.findActivity(context);
                    if (activity != null) {
                        CreativeToastBuilder toastBuilder = new CreativeToastBuilder();
                        toastBuilder.messageRes(messageRes);
                        ToastHelper5.show(activity, 5004, toastBuilder);
                    }
                }
                // Returns once any blocking result exists, even one with no toast resource, so the
                // non-blocking list is then never read.
                return;
            }
            Iterator<DraftFileRestoreResult> iterator = result.getRestoreFileResults().getNotBlockCreativeList().iterator();
            // Finds the first non-blocking result whose file type isn't 4: types 4, 4, 7 pick the
            // third, while a list of only 4s leaves no result and shows no toast.
            while (true) {
                if (!iterator.hasNext()) {
                    currentResult = null;
                    break;
                }
                currentResult = iterator.next();
                if (currentResult.getFileType() != 4) {
                    break;
                }
            }
            DraftFileRestoreResult currentResult2 = currentResult;
            if (currentResult2 != null) {
                Integer toastStringRes2 = currentResult2.getToastStringRes();
                if (toastStringRes2 != null) {
                    int messageRes2 = toastStringRes2.intValue();
                    Activity activity2 = ActivityResolver2.findActivity(context);
                    if (activity2 != null) {
                        CreativeToastBuilder toastBuilder2 = new CreativeToastBuilder();
                        toastBuilder2.messageRes(messageRes2);
                        // Only this fallback toast sets the legacy flag.
                        toastBuilder2.isTuxToastLegacy(true);
                        ToastHelper5.show(activity2, 5004, toastBuilder2);
                    }
                }
            }
        } else {
            Activity activity3 = ActivityResolver2.findActivity(context);
            if (activity3 != null) {
                CreativeToastBuilder toastBuilder3 = new CreativeToastBuilder();
                toastBuilder3.messageRes(R.string.k92);
                ToastHelper5.show(activity3, 5004, toastBuilder3);
            }
        }
    }
}

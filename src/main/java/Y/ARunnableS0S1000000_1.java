/*
 * Wraps a single string in a Runnable whose action depends on kind: reporting a downgrade timeout,
 * showing a plain toast, deleting a local file, toasting on the top activity or its topmost
 * fragment, or toasting a disconnect message. Every branch runs inside a catch-all that rethrows a
 * Throwable unless ExceptionFilter.shouldSuppress allows it to be swallowed, so that filter
 * decides whether a failure escapes the thread. Kinds 0 to 4 are bracketed by TraceLogger begin
 * and end calls with a shared tag. Because the end call comes after the try block, a rethrown
 * throwable skips it. Kind 5 has no trace, and any other kind does nothing.
 */
package Y;

import X.ListUtils17;
import X.LocalFile;
import X.Logger26;
import X.ParamsBuilder;
import X.ErrorReporter22;
import X.EventTracker43;
import X.ExceptionFilter;
import X.HostActivity;
import X.ResultFailure;
import X.Result2;
import X.StringBuilderUtils;
import X.ToastBuilder6;
import X.ToastUtils;
import X.TraceLogger;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.List;

import kotlin.Unit;

public class ARunnableS0S1000000_1 implements Runnable {
    public final int $t;
    /**
     * Its meaning depends on kind: a component tag for 0, toast text for 1, 2 and 4, a file path
     * for 3, and a client description for 5.
     */
    public String s0;

    public ARunnableS0S1000000_1(String text, int kind) {
        this.$t = kind;
        this.s0 = text;
    }

    @Override
    public final void run() {
        int kind = this.$t;
        String text = this.s0;
        switch (kind) {
            case 0:
                TraceLogger.begin("DowngradeExtKt@9b6.mobDowngradeTimeout$1");
                try {
                    ParamsBuilder builder = new ParamsBuilder();
                    // The tag goes in through putSanitized and the fixed type value through
                    // putString. Both end up in builder.params, which is handed to trackEventAll
                    // under one event name.
                    builder.putSanitized("tag", text);
                    builder.putString("type", "timeout");
                    EventTracker43.trackEventAll("rd_feed_component_downgrade_event", builder.params);
                    // For example, the tag "feed" produces the error text "tag: feed timeout not
                    // recovery".
                    ErrorReporter22.reportError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("tag: ").append(text).append(" timeout not recovery")));
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("DowngradeExtKt@9b6.mobDowngradeTimeout$1");
                return;
            case 1:
                TraceLogger.begin("MockImageVideoWidget@8b2f.showToastOnUiThread$1");
                try {
                    ToastUtils.showToast(text);
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("MockImageVideoWidget@8b2f.showToastOnUiThread$1");
                return;
            case 2:
                TraceLogger.begin("ToastHelp@4be3.showToastLater$1");
                try {
                    ToastUtils.showToast(text);
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("ToastHelp@4be3.showToastLater$1");
                return;
            case 3:
                TraceLogger.begin("GenerateTask@b0b7.deleteCropFile$1");
                try {
                    // This inner catch turns any failure while checking or deleting the file into
                    // a warning that carries the exception message. Only a failure inside the
                    // logging itself reaches the outer filter.
                    try {
                        LocalFile localFile = new LocalFile(text);
                        // Only an existing regular file is deleted. A missing path or a directory
                        // is skipped without any message, and the result of delete is ignored.
                        if (localFile.exists() && localFile.isFile()) {
                            localFile.delete();
                        }
                    } catch (Throwable e) {
                        Logger26.warn("GenerateTask", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("delete crop image fail:").append(e.getMessage())));
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("GenerateTask@b0b7.deleteCropFile$1");
                return;
            case 4:
                TraceLogger.begin("FeedAdShoppingService@64bb.showToast$1");
                try {
                    Activity topActivity = ActivityStack.getTopActivity();
                    HostActivity hostActivity = null;
                    // When the top activity is null or is not a HostActivity, hostActivity stays
                    // null and no toast appears at all.
                    if (topActivity instanceof HostActivity) {
                        hostActivity = (HostActivity) topActivity;
                    }
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        List<Fragment> fragments = null;
                        if (supportFragmentManager != null) {
                            fragments = supportFragmentManager.getFragments();
                        }
                        // A null fragment manager leaves fragments null, so the toast goes
                        // straight to the activity.
                        if (fragments != null) {
                            Object result;
                            try {
                                // show on the topmost fragment if it has a view attached, else on the activity
                                Fragment fragment = (Fragment) ListUtils17.getItemAt(fragments.size() - 1, fragments);
                                View view;
                                if (fragment != null && (view = fragment.getView()) != null && view.getRootView() != null) {
                                    ToastBuilder6 toastBuilder = new ToastBuilder6(fragment);
                                    toastBuilder.setMessage(text);
                                    toastBuilder.show();
                                } else {
                                    ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
                                    toastBuilder.setMessage(text);
                                    toastBuilder.show();
                                }
                                // The outcome is wrapped as either a Unit success or a
                                // ResultFailure holding the exception. An error while building or
                                // showing the fragment toast is therefore absorbed here and never
                                // reaches the outer filter.
                                result = Unit.INSTANCE;
                                Result2.constructor_impl(result);
                            } catch (Throwable e) {
                                result = new ResultFailure(e);
                                Result2.constructor_impl(result);
                            }
                            Result2.box_impl(result);
                        } else {
                            // This activity toast is not wrapped in the Result handling, so its
                            // failures go to the outer filter instead.
                            ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
                            toastBuilder.setMessage(text);
                            toastBuilder.show();
                        }
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("FeedAdShoppingService@64bb.showToast$1");
                return;
            case 5:
                try {
                    // For example, the text "42" shows "GiftQueue client disconnected: 42". The
                    // return inside the try ends the task both on success and on a suppressed
                    // failure.
                    ToastUtils.showToast(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GiftQueue client disconnected: ").append(text)));
                    return;
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}

/*
 * Bundles five background jobs behind one Callable selected by an int, each traced with
 * TraceLogger. The jobs are: routing a scheme URL after publishing the activity's feed list model,
 * re-querying a feed item and logging ad update results, applying a scroll-switch consumer to a
 * list panel, fetching a batch of item details from a cursor, and showing an account-binding popup
 * when the service asks for it. Receiver and payload are cast to each job's types, and any other
 * selector returns null.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.Consumer2;
import X.CollectionCallback;
import X.BatchDetailListModel;
import X.BatchDetailConfig;
import X.ViewUtils5;
import X.AdLogger2;
import X.AdLogTypes;
import X.AdUtils2;
import X.AdLogEvent3;
import X.BaseListModel;
import X.AnchorEventTracker2;
import X.FeedViewModelHolder;
import X.TuxDialogHelper;
import X.SchemeRouter5;
import X.HostActivity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.DetailFeedService;
import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.detail.api.DetailApi;
import com.ss.android.ugc.aweme.detail.model.BatchDetailList;
import com.ss.android.ugc.aweme.fe.method.OpenFeedsFlowMethod;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS219S0200000_12 implements Callable {
    public final int switching_field;
    public Object receiver;
    public Object payload;

    public ACallableS219S0200000_12(Object receiver, Object payload, int switching_field) {
        this.switching_field = switching_field;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Publishes the activity's tagged BaseListModel through a static holder before routing, so the
     * value is in place when the scheme is handled. Then routes the payload's scheme URL and
     * returns the router's Boolean.
     */
    public static final Object call$0(final ACallableS219S0200000_12 thiz) {
        final Boolean result;
        TraceLogger.begin("OpenFeedsFlowMethod@1180.handle$2$3");

        Context context;

        Activity activity;
        activity = (Activity) ((OpenFeedsFlowMethod) thiz.receiver).getActContext();
        // With no activity, the static is reset to null rather than keeping an older model.
        FeedViewModelHolder.feedViewModel = activity != null
                ? (BaseListModel) activity.findViewById(android.R.id.content).getTag(R.id.c9f) : null;

        SchemeRouter5 schemeRouter5;
        schemeRouter5 = SchemeRouter5.getInstance();

        OpenFeedsFlowMethod openFeedsFlowMethod;
        openFeedsFlowMethod = (OpenFeedsFlowMethod) thiz.receiver;
        context = openFeedsFlowMethod.mContextRef.get();

        // If mContextRef yields no context, the router receives a null dialog helper instead of
        // the job failing.
        result = schemeRouter5.handleScheme(context != null ? TuxDialogHelper.fromContext(context) : null,
                ((AnchorEventTracker2) thiz.payload).getSchemeUrl());
        TraceLogger.end("OpenFeedsFlowMethod@1180.handle$2$3");
        return result;
    }

    /**
     * Re-queries the item by aid and gives a found item to the callback. For ads it logs success,
     * not-found (marker 0) or exception (marker 1). Every exception is caught and logged, so the
     * job always returns null.
     */
    public static final Object call$1(final ACallableS219S0200000_12 thiz) {
        Aweme original = (Aweme) thiz.receiver;
        CollectionCallback callback = (CollectionCallback) thiz.payload;
        TraceLogger.begin("BaseListFragmentPanel@112.updateAwesomeInfo$1L");
        AdLogger2 logger;
        logger = TopViewAdEventLogger.getAdLogger();
        try {
            Aweme aweme;
            aweme = ServiceManager.get().getService(DetailFeedService.class).queryAweme(original.getAid());
            // A null lookup result is not an error for non-ad items: nothing is logged and the
            // callback is not called.
            if (aweme == null) {
                if (AdUtils2.isAd(original)) {
                    logger.logAd((AdLogEvent3) AdLogTypes.UPDATE_FAIL, original.getAwemeRawAd(),
                            new AObjectS130S0000000_16(0));
                }
            } else {
                if (AdUtils2.isAd(original)) {
                    logger.logAd((AdLogEvent3) AdLogTypes.UPDATE_SUCCESS, original.getAwemeRawAd());
                }
                callback.updateAweme(aweme);
            }
        } catch (Exception e) {
            if (AdUtils2.isAd(original)) {
                logger.logAd((AdLogEvent3) AdLogTypes.UPDATE_FAIL, original.getAwemeRawAd(),
                        new AObjectS130S0000000_16(1));
            }
            ViewUtils5.logException(e);
        }

        TraceLogger.end("BaseListFragmentPanel@112.updateAwesomeInfo$1L");
        return null;
    }

    /**
     * Applies the payload consumer to the panel's scroll-switch state and returns null.
     */
    public static final Object call$2(final ACallableS219S0200000_12 thiz) {
        BaseListFragmentPanel obj;
        obj = (BaseListFragmentPanel) thiz.receiver;

        Consumer2 onScroll;
        onScroll = (Consumer2) thiz.payload;
        TraceLogger.begin("BaseListFragmentPanel@112.continueWithScrollSwitchStateManager$1L");
        obj.applyScrollSwitchState(onScroll);
        TraceLogger.end("BaseListFragmentPanel@112.continueWithScrollSwitchStateManager$1L");
        return null;
    }

    /**
     * Builds a bracketed id list starting at the model's cursor and fetches their details. The
     * request arguments come from the receiver array: index 1 and index 2 are read as Strings,
     * default to "" when missing or null, and index 0 is ignored.
     */
    public static final Object call$3(final ACallableS219S0200000_12 thiz) {
        TraceLogger.begin("BatchDetailListModel@b960.sendRequest$1");
        Object[] args = (Object[]) thiz.receiver;
        int length = args.length;
        String str;
        str = "";
        Object argValue1;
        String arg1;
        if (length > 1 && (argValue1 = args[1]) != null) {
            arg1 = (String) argValue1;
        } else {
            arg1 = "";
        }

        Object argValue2;
        String arg2;
        if (args.length > 2 && (argValue2 = args[2]) != null) {
            arg2 = (String) argValue2;
        } else {
            arg2 = "";
        }

        BatchDetailListModel listModel;
        listModel = (BatchDetailListModel) thiz.payload;
        int i;
        i = listModel.cursor;
        int min;
        // The upper bound is inclusive, so up to BATCH_SIZE + 1 ids are sent. For example, cursor
        // 0, BATCH_SIZE 10 and 25 ids give min 10 and ids 0 to 10. With no ids, min is -1, the
        // loop is skipped and the string stays "".
        min = Math.min(BatchDetailConfig.BATCH_SIZE + i, ((ArrayList) listModel.ids).size() - 1);

        // Join the ids from the cursor up to min into a comma-separated list
        if (i <= min) {
            while (true) {
                str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str)
                        .append(ListProtector.get(((BatchDetailListModel) thiz.payload).ids, i)).append(','));
                if (i == min) {
                    break;
                }
                i++;
            }
        }

        BatchDetailList batchDetailList;
        // A non-empty string loses its trailing comma and is wrapped, so ids 7 and 9 give "7,9,"
        // and then "[ 7,9]". An empty string is sent unchanged. The cursor is not advanced here.
        batchDetailList = DetailApi.fetchBatchDetailList(0,
                str.length() > 0
                        ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[ ")
                                .append(str.substring(0, str.length() - 1)).append(']'))
                        : str,
                0, arg1, arg2, 0, null);
        TraceLogger.end("BatchDetailListModel@b960.sendRequest$1");
        return batchDetailList;
    }

    /**
     * Without a host activity the job does nothing. Otherwise it asks the binding service about
     * the inbox dialog and shows the popup only if the service says yes and the fragment is
     * visible; returns Unit in every case.
     */
    public static final Object call$4(final ACallableS219S0200000_12 thiz) {
        final HostActivity hostActivity;
        TraceLogger.begin("InboxFragmentV2@d7b5.showEmailVerificationPopUp$1");
        hostActivity = ((InboxFragmentV2) thiz.receiver).getActivity();
        Unit result;
        if (hostActivity != null) {

            IForceBindingAccountService iForceBindingAccountService;
            iForceBindingAccountService = (IForceBindingAccountService) thiz.payload;

            Fragment inboxFragmentV2 = (InboxFragmentV2) thiz.receiver;

            boolean needBind;
            // The service is consulted before visibility is checked, so it runs even when the
            // fragment is hidden.
            needBind = iForceBindingAccountService.shouldShow3PDialog(hostActivity, "message", "3p_bind_inbox", null, true);

            if (needBind && inboxFragmentV2.isVisible()) {
                iForceBindingAccountService.showDialogAsPopupTask(hostActivity, "message", "3p_bind_inbox", null);
            }
        }

        result = Unit.INSTANCE;
        TraceLogger.end("InboxFragmentV2@d7b5.showEmailVerificationPopUp$1");
        return result;
    }

    @Override
    public final Object call() {
        // Selectors 0 to 4 map to the jobs above, and anything else returns null.
        switch (this.switching_field) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            case 2:
                return call$2(this);
            case 3:
                return call$3(this);
            case 4:
                return call$4(this);
            default:
                return null;
        }
    }
}

/*
 * Runs one of two UI jobs, chosen by taskType, over five shared fields whose meaning depends on
 * the type. Type 0 renders a LoadingStatus3 for a collect-mobile assem. While loading, the status
 * view R.id.yag is shown with a loading indicator; on success or error it is hidden. Success
 * either dispatches verify info to the sink registered for the fragment or shows message as a
 * toast. Type 1 attaches a ConversationObserver to a LiveData, using the assem as lifecycle owner,
 * and cleans a MemoryLogger at most once per minute when cleaning is enabled.
 */
package Y;

import app.ui.CleanConfig;
import app.ui.ConversationObserver;
import app.ui.EventSink;
import app.ui.ExceptionFilter;
import app.ui.FragmentUtils2;
import app.ui.HostActivity;
import app.ui.ImConversationListener;
import app.ui.LoadingStatus3;
import app.ui.MemoryLogger;
import app.ui.NoWhenBranchException;
import app.ui.StatusView4;
import app.ui.ToastBuilder6;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse;
import com.ss.android.ugc.aweme.biz.bnpl.network.model.ConfirmRegisterMobileResponse;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class ARunnableS7S1400000_25 implements Runnable {
    public Object host;

    public Object response;

    public String message;

    public Object assem;

    public Object state;

    public final int taskType;

    /**
     * In this layout host is the conversation listener, state the LiveData, assem the lifecycle
     * owner and response the MemoryLogger.
     */
    public final void observeStatus() {
        ConversationObserver observer = new ConversationObserver<>((ImConversationListener) this.host, this.message);
        ((MutableLiveData) this.state).observe((LifecycleOwner) this.assem, observer);
        // The clean runs once 60000 ms have passed since the last one. With lastCleanMillis at
        // 100000, a call at 150000 skips the clean and a call at 160000 performs it.
        if (((Boolean) CleanConfig.enabled.getValue()).booleanValue() && System.currentTimeMillis() - ((MemoryLogger) this.response).lastCleanMillis >= 60000L) {
            ((MemoryLogger) this.response).clean("inner_clean_interval");
            ((MemoryLogger) this.response).lastCleanMillis = System.currentTimeMillis();
        }
    }

    public final void renderUiState() {
        LoadingStatus3 status = (LoadingStatus3) this.state;
        String verifyInfo = null;
        switch (status) {
            case LOADING: {
                View view = ((UIAssem) this.assem).getContainerView();
                // 0 and 8 are View.VISIBLE and View.GONE; the view is looked up only when the
                // container view exists.
                ViewUtils5.setVisibility(view != null ? (StatusView4) view.findViewById(R.id.yag) : null, 0);
                View view1 = ((UIAssem) this.assem).getContainerView();
                if (view1 != null) {
                    StatusView4 statusView = (StatusView4) view1.findViewById(R.id.yag);
                    if (statusView != null) {
                        statusView.showLoading();
                    }
                }
                return;
            }
            case SUCCESS: {
                View view = ((UIAssem) this.assem).getContainerView();
                ViewUtils5.setVisibility(view != null ? (StatusView4) view.findViewById(R.id.yag) : null, 8);
                BaseResponse baseResponse = (BaseResponse) this.response;
                if (baseResponse != null) {
                    CollectMobileFromTTAssem collectAssem = (CollectMobileFromTTAssem) this.host;
                    UIAssem uiAssem = (UIAssem) this.assem;
                    // verifyInfo stays null when the response carries no data.
                    ConfirmRegisterMobileResponse data = (ConfirmRegisterMobileResponse) baseResponse.data;
                    if (data != null) {
                        verifyInfo = data.verifyInfo;
                    }
                    // The dispatch goes ahead on non-empty verify info or when toggleView is set.
                    // With toggleView alone, the sink may receive null or empty verify info.
                    if (verifyInfo != null && verifyInfo.length() != 0 || collectAssem.getArgs().toggleView) {
                        ArrayList list = new ArrayList<>();
                        // The list holds the host activity when there is one, and is empty
                        // otherwise.
                        HostActivity activity = FragmentUtils2.hostOf(collectAssem);
                        if (activity != null) {
                            list.add(activity);
                        }
                        // The jump token combines a fixed BTM string with the page found from the
                        // assem's page id.
                        String token = BtmSDK.INSTANCE.createJumpSourceBtmToken("a2270.b79668.c8964.d24906", PageFinder.via(FragmentUtils2.pageIdOf(uiAssem)), null);
                        String fragmentKey = collectAssem.getArgs().fragmentKey;
                        EventSink sink = CollectMobileFromTTFragment.sinkMap.get(fragmentKey);
                        // With no sink registered under fragmentKey nothing is dispatched, yet the
                        // method still returns without showing a toast.
                        if (sink != null) {
                            sink.dispatch(true, verifyInfo, list, null, token);
                        }
                        return;
                    }
                }
                // Without a response to continue with, show the message as a toast.
                HostActivity activity = FragmentUtils2.hostOf((UIAssem) this.assem);
                // This fallback is also reached when a response exists but has empty verify info
                // and toggleView is false.
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(this.message);
                    toast.show();
                }
                return;
            }
            case ERROR: {
                View view = ((UIAssem) this.assem).getContainerView();
                ViewUtils5.setVisibility(view != null ? (StatusView4) view.findViewById(R.id.yag) : null, 8);
                HostActivity activity = FragmentUtils2.hostOf((UIAssem) this.assem);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(this.message);
                    toast.show();
                }
                return;
            }
            default: {
                // A status outside the three cases ends here; a null status throws on the switch
                // before any case is checked.
                throw new NoWhenBranchException();
            }
        }
    }

    public ARunnableS7S1400000_25(Object state, Object assem, Object response, Object host, String message, int taskType) {
        this.taskType = taskType;
        this.state = state;
        this.assem = assem;
        this.response = response;
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 makes run return without doing anything.
        switch (this.taskType) {
            case 0:
                ARunnableS7S1400000_25.onViewCreated(this);
                return;
            case 1:
                ARunnableS7S1400000_25.observeWithLc(this);
        }
    }

    public static final void onViewCreated(ARunnableS7S1400000_25 task) {
        TraceLogger.begin("CollectMobileFromTTAssem@b73c.onViewCreated$13$1");
        try {
            task.renderUiState();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CollectMobileFromTTAssem@b73c.onViewCreated$13$1");
    }

    public static final void observeWithLc(ARunnableS7S1400000_25 task) {
        TraceLogger.begin("SocPubStatusCache@d9ef.observeWithLc$1$3");
        try {
            task.observeStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SocPubStatusCache@d9ef.observeWithLc$1$3");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

}

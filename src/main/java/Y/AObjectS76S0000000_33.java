/*
 * Bundles twenty-five unrelated deferred actions and suppliers behind one Function0, chosen by the
 * selector set at construction. Cases 0 and 2 pause and resume the high-priority and normal
 * occasions of the shared TaskOccasions scheduler. Cases 1 and 3 do the same for the IM service's
 * heavy-job control, and all four return null. The remaining cases build serial descriptor
 * builders or MessageDraftViewModelImpl instances, hand back ReplyType singletons, or return fixed
 * priority-initialization messages.
 */
package Y;

import X._18oo;
import X.HeavyJobControl;
import X.ItemSerializer;
import X.ListSerialDescriptorBuilder;
import X.OccasionScheduler;
import X.PanelInfoResponseV2Serializer2;
import X.ReplyTypeA;
import X.ReplyTypeB;
import X.ReplyTypeC;
import X.ReplyTypeD;
import X.ReplyTypeE;
import X.ReplyTypeF;
import X.TaskOccasions;

import com.bytedance.applog.priority.PriorityWrapper;
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem;
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2;
import com.ss.android.ugc.aweme.feed.assem.unreadshare.ShareUnreadVideoQuickDMAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.viewmodel.MessageDraftViewModelImpl;
import com.ss.android.ugc.aweme.im.service.IIMService;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class AObjectS76S0000000_33 implements Function0 {
    /**
     * Selector 0 to 24 maps to invoke$0 through invoke$24. Other values return null, as do cases 0
     * to 3, whose work is a side effect.
     */
    public final int $t;

    public AObjectS76S0000000_33(int i) {
        this.$t = i;
    }

    public AObjectS76S0000000_33(MUFQuickDMBoxAssem mUFQuickDMBoxAssem, int i) {
        this.$t = i;
    }

    public AObjectS76S0000000_33(MUFQuickDMBoxAssemV2 mUFQuickDMBoxAssemV2, int i) {
        this.$t = i;
    }

    public AObjectS76S0000000_33(ShareUnreadVideoQuickDMAssem shareUnreadVideoQuickDMAssem, int i) {
        this.$t = i;
    }

    public AObjectS76S0000000_33(DetailFeedReplyMessageFragment detailFeedReplyMessageFragment, int i) {
        this.$t = i;
    }

    /**
     * Pauses the high-priority occasion before the normal one, and invoke$2 resumes them in the
     * same order, so following case 0 with case 2 restores both.
     */
    public static final Object invoke$0(AObjectS76S0000000_33 self) {
        OccasionScheduler scheduler = TaskOccasions.scheduler;
        scheduler.pauseOccasion("occasion_high_priority");
        scheduler.pauseOccasion("occasion_normal");
        return null;
    }

    /**
     * A missing IM service is skipped rather than dereferenced, so case 1 then does nothing;
     * invoke$3 mirrors this with resume.
     */
    public static final Object invoke$1(AObjectS76S0000000_33 self) {
        IIMService service = ServiceManager.get().getService(IIMService.class);
        if (service != null) {
            // The heavy-job control can also be null and is checked separately from the service
            // itself.
            HeavyJobControl heavyJobControlService = service.getHeavyJobControlService();
            if (heavyJobControlService != null) {
                heavyJobControlService.pause();
            }
        }
        return null;
    }

    public static final Object invoke$2(AObjectS76S0000000_33 self) {
        OccasionScheduler scheduler = TaskOccasions.scheduler;
        scheduler.resumeOccasion("occasion_high_priority");
        scheduler.resumeOccasion("occasion_normal");
        return null;
    }

    public static final Object invoke$3(AObjectS76S0000000_33 self) {
        IIMService service = ServiceManager.get().getService(IIMService.class);
        if (service != null) {
            HeavyJobControl heavyJobControlService = service.getHeavyJobControlService();
            if (heavyJobControlService != null) {
                heavyJobControlService.resume();
            }
        }
        return null;
    }

    /**
     * Cases 4, 5 and 6 wrap a single element serializer singleton in a list descriptor builder,
     * making a new builder per call.
     */
    public static final Object invoke$4(AObjectS76S0000000_33 self) {
        return new ListSerialDescriptorBuilder<>(ItemSerializer.INSTANCE);
    }

    public static final Object invoke$5(AObjectS76S0000000_33 self) {
        return new ListSerialDescriptorBuilder<>(ReplyTypeF.INSTANCE);
    }

    public static final Object invoke$6(AObjectS76S0000000_33 self) {
        return new ListSerialDescriptorBuilder<>(PanelInfoResponseV2Serializer2.INSTANCE);
    }

    public static final Object invoke$7(AObjectS76S0000000_33 self) {
        String str = DetailFeedReplyMessageFragment._pnsPageId;
        return new MessageDraftViewModelImpl();
    }

    /**
     * Cases 8 to 12 hand back existing INSTANCE singletons, so repeated calls return the same
     * object, unlike the builders.
     */
    public static final Object invoke$8(AObjectS76S0000000_33 self) {
        return ReplyTypeB.INSTANCE;
    }

    public static final Object invoke$9(AObjectS76S0000000_33 self) {
        return ReplyTypeA.INSTANCE;
    }

    public static final Object invoke$10(AObjectS76S0000000_33 self) {
        return ReplyTypeE.INSTANCE;
    }

    public static final Object invoke$11(AObjectS76S0000000_33 self) {
        return ReplyTypeC.INSTANCE;
    }

    public static final Object invoke$12(AObjectS76S0000000_33 self) {
        return ReplyTypeD.INSTANCE;
    }

    /**
     * Wraps a list builder over ItemSerializer inside another list builder, one level deeper than
     * case 4.
     */
    public static final Object invoke$13(AObjectS76S0000000_33 self) {
        return new ListSerialDescriptorBuilder<>(new ListSerialDescriptorBuilder<>(ItemSerializer.INSTANCE));
    }

    /**
     * Cases 7, 14, 15 and 16 each build a new MessageDraftViewModelImpl with no arguments, so
     * every call yields a distinct instance.
     */
    public static final Object invoke$14(AObjectS76S0000000_33 self) {
        _18oo<Object>[] kPropertyArr = ShareUnreadVideoQuickDMAssem.quickDMViewModelProperties;
        return new MessageDraftViewModelImpl();
    }

    public static final Object invoke$15(AObjectS76S0000000_33 self) {
        _18oo<Object>[] kPropertyArr = MUFQuickDMBoxAssem.quickDMProperties;
        return new MessageDraftViewModelImpl();
    }

    public static final Object invoke$16(AObjectS76S0000000_33 self) {
        _18oo<Object>[] kPropertyArr = MUFQuickDMBoxAssemV2.delegates;
        return new MessageDraftViewModelImpl();
    }

    /**
     * Cases 17 to 24 return constant status messages about native priority initialization and
     * flushing; none of them changes state.
     */
    public static final Object invoke$17(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "add version config error!";
    }

    public static final Object invoke$18(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "native config is empty, skip event!";
    }

    public static final Object invoke$19(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "start init native priority...";
    }

    public static final Object invoke$20(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "init native priority success!";
    }

    public static final Object invoke$21(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "start flush priority...";
    }

    public static final Object invoke$22(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "start to init priority...";
    }

    public static final Object invoke$23(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        return "init failed";
    }

    public static final Object invoke$24(AObjectS76S0000000_33 self) {
        List<String> list = PriorityWrapper.LJFF;
        // This message ends with a colon and a space, so any detail appended to it reads as
        // "parseDefaultReportUrl error: " followed by that detail.
        return "parseDefaultReportUrl error: ";
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            case 18:
                return invoke$18(this);
            case 19:
                return invoke$19(this);
            case 20:
                return invoke$20(this);
            case 21:
                return invoke$21(this);
            case 22:
                return invoke$22(this);
            case 23:
                return invoke$23(this);
            case 24:
                return invoke$24(this);
            default:
                return null;
        }
    }
}

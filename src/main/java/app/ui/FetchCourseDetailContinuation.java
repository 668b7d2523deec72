/*
 * Coroutine body that reads the current course's identifiers from the view model and packs them,
 * with a weak reference to the host activity, into a product info. The PCS service builds a task
 * factory from that product info. The five callbacks captured at construction are wrapped in one
 * payment callback attached to that factory, so start, error, contract, data and product results
 * reach the caller through it. create copies every captured value into a fresh instance, and
 * invoke runs that instance once with Unit. The body finishes in one pass and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

import webcast.api.smb.GetSMBCourseDetailResponse;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM$fetchCourseDetailInternal$1", f = "PcsCourseDetailVM.kt", l = {}, m = "invokeSuspend")
public final class FetchCourseDetailContinuation extends SuspendLambda implements Function2 {
    public final Context $context;

    // Passed unchanged into the product info as its second argument.
    public final int $kind;

    public final Function0<Unit> $onStart;

    public final Function1<ContractResult, Unit> $onContractResult;

    public final Function1<CourseDetailError, Unit> $onError;

    public final Function1<GetSMBCourseDetailResponse.Data, Unit> $onDataLoaded;

    public final Function1<CourseProductInfo, Unit> $onProductInfo;

    public final PcsCourseDetailVM this$0;

    public FetchCourseDetailContinuation(Context context, PcsCourseDetailVM viewModel, int kind, Function0<Unit> onStart,
            Function1<? super CourseDetailError, Unit> onError, Function1<? super ContractResult, Unit> onContractResult,
            Function1<? super GetSMBCourseDetailResponse.Data, Unit> onDataLoaded,
            Function1<? super CourseProductInfo, Unit> onProductInfo,
            Continuation<? super FetchCourseDetailContinuation> continuation) {
        // Arity 2 matches invoke's two arguments: the unused receiver object and the continuation.
        super(2, (Continuation) continuation);
        this.$context = context;
        this.this$0 = viewModel;
        this.$kind = kind;
        this.$onStart = onStart;
        this.$onError = (Function1<CourseDetailError, Unit>) onError;
        this.$onContractResult = (Function1<ContractResult, Unit>) onContractResult;
        this.$onDataLoaded = (Function1<GetSMBCourseDetailResponse.Data, Unit>) onDataLoaded;
        this.$onProductInfo = (Function1<CourseProductInfo, Unit>) onProductInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance built from the same captured values; the obj argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new FetchCourseDetailContinuation(this.$context, this.this$0, this.$kind, this.$onStart, this.$onError, this.$onContractResult, this.$onDataLoaded, this.$onProductInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) FetchCourseDetailContinuation.this.create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("PcsCourseDetailVM@bb7.fetchCourseDetailInternal$1");

        CoroutineSingletons.getCoroutineSuspended();

        // If the resumed value holds a failure, it is rethrown here before any work is done.
        ResultUtils.throwOnFailure(obj);


        Context context = this.$context;
        // Stays null when there is no context or no activity can be found from it, and the product
        // info then carries a null reference. Holding the activity only weakly does not keep it
        // alive while the task is pending.
        Object weakReference = null;
        if (context != null) {

            HostActivity activity = ActivityUtils6.findActivity(context);
            if (activity != null) {
                weakReference = new WeakReference(activity);



            }
        }


        PcsCourseDetailSource courseInfo = this.this$0.getCourseInfo();
        // With no course info, creator, product and course ids become -1, the room id becomes 0
        // and the tag becomes empty.
        long creatorId = courseInfo != null ? courseInfo.creatorId : -1L;
        this.this$0.getCourseInfo();
        PcsCourseDetailSource courseInfo2 = this.this$0.getCourseInfo();
        long productId = courseInfo2 != null ? courseInfo2.productId : -1L;
        PcsCourseDetailSource courseInfo3 = this.this$0.getCourseInfo();

        Long roomIdBoxed;
        long roomId;
        // roomId is a nullable Long. It is unboxed only when present and is otherwise 0.
        if (courseInfo3 != null && (roomIdBoxed = courseInfo3.roomId) != null) {
            roomId = roomIdBoxed;
        } else {
            roomId = 0L;
        }
        PcsCourseDetailSource courseInfo4 = this.this$0.getCourseInfo();
        long courseId = courseInfo4 != null ? courseInfo4.courseId : -1L;


        PcsCourseDetailSource courseInfo5 = this.this$0.getCourseInfo();
        String sourceTag = "";
        // The tag starts empty. When course info exists, the tag is taken from it, and a null tag
        // falls back to empty again.
        if (courseInfo5 != null && (sourceTag = courseInfo5.sourceTag) == null) {


            sourceTag = "";

        }


        ProductInfo4 productInfo = new ProductInfo4(courseId, this.$kind, (WeakReference) weakReference, creatorId, productId, roomId, sourceTag);


        // The service may return no factory for this product. In that case no task runs and none
        // of the callbacks are ever invoked.
        CourseHardTaskFactory taskFactory = ServiceLocator26.getService(IPcsService.class).getFdAbility().createTaskFor(productInfo);

        CourseDetailPaymentCallback paymentCallback = new CourseDetailPaymentCallback(this.this$0, this.$onStart, this.$onError, this.$onContractResult, this.$onDataLoaded, this.$onProductInfo);


        if (taskFactory != null) {
            taskFactory.callback = paymentCallback;


            // The created task's tag is stored under "source" in the factory's shared parameter
            // map before execute is called.
            SessionParamStore paramStore = taskFactory.globalData.getParamStore();
            HardTask task = taskFactory.createTask();
            String tag = task.getTag();
            ((ConcurrentHashMap) paramStore.paramMap.getValue()).put("source", tag);

            taskFactory.execute();
        }


        Unit unit = Unit.INSTANCE;
        // The end label matches the one opened at the start of the body.
        Trace.endSection("PcsCourseDetailVM@bb7.fetchCourseDetailInternal$1");
        return unit;
    }
}

package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.event.PcsCoursePurchaseSuccess
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import kotlin.jvm.internal.AFwS245S0000000_17
import Y.FansTaskConsumer

class CoursePurchaseCallbacks(
    val vm: PcsCourseDetailVM,
    activity: HostActivity,
    val fetchData: CourseTemplateFetchData
) : PurchaseCallback2 {

    val activity: Activity = activity

    public override fun onSuccess() {
        val dataChannel = DataChannelGlobal.LLILLJJLI
        dataChannel.bG2(PcsCoursePurchaseSuccess::class.java, this.fetchData.orderId)
        this.vm.setState(AFwS245S0000000_17.`get$arr$`(34))
        val startTimeMs = System.currentTimeMillis()

        val pcsCourseApi: IPcsCourseApi = PcsCourseApiHolder.lazyApi.value
        val anchorId = this.vm.getCourseSource()?.anchorId ?: 0L
        val courseId = this.vm.getCourseSource()?.courseId ?: 0L
        val sObservable = pcsCourseApi.loadCourseDetail(anchorId, courseId, 3, "")
        val enterFrom = this.vm.getCourseSource()?.enterFrom ?: ""
        ApiRequestHelper.request(sObservable, enterFrom, "/smb/course/detail/", null, 12)
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                FansTaskConsumer(startTimeMs, this.vm, 7),
                FansTaskConsumer(startTimeMs, this.vm, 9)
            )

        val createEvent = LiveEventFactory.createEvent("livesdk_service_plus_course_paid_success")
        createEvent.putValue(this.vm.getCourseSource()?.anchorId, "anchor_id")
        createEvent.putValue(this.vm.getCourseSource()?.userId, "user_id")
        createEvent.putValue("course_purchased_page", "enter_from")
        createEvent.putValue(this.vm.getCourseSource()?.courseId, "course_id")
        createEvent.send()
    }

    public override fun onFailure(event: PaymentFailure?) {
        this.vm.setState(AFwS245S0000000_17.`get$arr$`(33))

        val stage = event?.stage
        var stageCode = -1
        if (stage != null) {
            stageCode = when (stage) {
                PaymentStage.BIZ_CREATE_ORDER -> 1
                PaymentStage.GP_PAYMENT -> 2
                else -> -1
            }
        }
        val errorCode = event?.errorCode ?: 0
        val detailCode = if (event is IapPaymentException) {
            event.detailCode
        } else {
            0
        }
        val errorMessage = event?.message ?: ""
        val networkRequestConfig = event?.logMap
        val config = PcsExceptionConfig(this.activity, stageCode, errorCode, detailCode, errorMessage, event, networkRequestConfig)
        config.pageType = "course"
        val pcsService = ServiceLocator26.get(IPcsService::class.java)
        pcsService.fdAbility.report(config)
    }

    public override fun onCancel() {
    }

    public override fun onStart() {
    }

    public override fun onDismiss() {
    }
}

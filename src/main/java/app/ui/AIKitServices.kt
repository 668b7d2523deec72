/*
 * Gives one entry point for the AIKit config, AB, resource, alert, file, task and feed services.
 * Each service is looked up from ServiceManager through its own LazyFactory2 delegate and read
 * back through a getter property.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AIABService
import com.ss.android.ugc.aweme.aikit.api.common.AIAlertService
import com.ss.android.ugc.aweme.aikit.api.common.AIConfigService
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService
import com.ss.android.ugc.aweme.aikit.api.common.AITaskService
import com.ss.android.ugc.aweme.aikit.api.common.FeedService
import com.ss.android.ugc.aweme.aikit.api.common.FileService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * AIKit 服务统一入口
 *
 * 透传 AIKit 模块的基础服务，服务在首次访问时解析。
 */
object AIKitServices {

    /**
     * The lookup lambda runs inside LazyFactory2, so that factory decides when and how often
     * ServiceManager is queried.
     */
    private val configServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(AIConfigService::class.java) }
    /**
     * Each getter casts the delegate value to a non-null type, so a null lookup result makes the
     * access throw instead of returning null.
     */
    val configService: AIConfigService get() = configServiceDelegate.value as AIConfigService

    private val abServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(AIABService::class.java) }
    val abService: AIABService get() = abServiceDelegate.value as AIABService

    private val resourceServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(AIResourceService::class.java) }
    val resourceService: AIResourceService get() = resourceServiceDelegate.value as AIResourceService

    // ==================== 弹窗服务 ====================

    private val alertServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(AIAlertService::class.java) }

    val alertService: AIAlertService get() = alertServiceDelegate.value as AIAlertService

    private val fileServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(FileService::class.java) }

    val fileService: FileService get() = fileServiceDelegate.value as FileService

    // ==================== 额外服务 ====================

    private val extraServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(AITaskService::class.java) }

    /**
     * taskService is backed by extraServiceDelegate, which resolves AITaskService.
     */
    val taskService: AITaskService get() = extraServiceDelegate.value as AITaskService

    private val feedServiceDelegate = LazyFactory2.create { ServiceManager.get().getService(FeedService::class.java) }

    val feedService: FeedService get() = feedServiceDelegate.value as FeedService

}

/*
 * Resolves sticker-related recording dependencies from one DiContainer, caches string resources by
 * id, and holds several deferred values built from this instance. Field order matters because
 * creativeInfo is read through getShortVideoContext() during construction. That delegate is
 * declared above it, and the lookup uses delegatedProperties[1], so the companion array must keep
 * shortVideoContext at that position.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.util.HashMap
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class RecordStickerApis(private val diContainer: DiContainer) : DiContainerOwner {

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    val infiniStickerApi: PropertyDelegate3<RecordInfiniStickerApi> = BoxingUtils.createInjectLazy(diContainer, RecordInfiniStickerApi::class.java, null)
    val shortVideoContextDelegate: ComponentDelegate<ShortVideoContext> = BoxingUtils.createInject(diContainer, ShortVideoContext::class.java, null)
    val bottomTabApi: ComponentDelegate<BottomTabApi> = BoxingUtils.createInject(diContainer, BottomTabApi::class.java, null)
    val changeCameraSpecApi: PropertyDelegate3<PublishStateView> = BoxingUtils.createInjectLazy(diContainer, PublishStateView::class.java, null)
    val cameraApi: ComponentDelegate<LiveCameraApi> = BoxingUtils.createInject(diContainer, LiveCameraApi::class.java, null)
    /**
     * This is read once at construction and depends on shortVideoContextDelegate already being
     * initialized. If the context later assigns a different creativeInfo, this field keeps the one
     * read here.
     */
    val creativeInfo: CreativeInfo = getShortVideoContext().creativeInfo
    val recordAdapterApi: ComponentDelegate<RecordAdapterApi> = BoxingUtils.createInject(diContainer, RecordAdapterApi::class.java, null)
    /**
     * Filled lazily by getText and keyed by string resource id; entries are never removed.
     */
    val texts: HashMap<Int, String> = HashMap()
    val lazyBulletin: DeferredValue2<*> = LazyFactory2.create(
        AwS555S0100000_28(this, 1010)
    )
    val lazyEntryState: DeferredValue2<*> = LazyFactory2.create(
        AwS555S0100000_28(this, 1007)
    )
    /**
     * This is the only deferred value here with a declared type, and getBulletinState returns it.
     */
    val bulletinState: DeferredValue2<BulletinItemState> = LazyFactory2.create(
        AwS555S0100000_28(this, 1009)
    )
    val lazyExtraState: DeferredValue2<*> = LazyFactory2.create(
        AwS555S0100000_28(this, 1008)
    )

    // Resolves a string resource once and caches it by id
    fun getText(i: Int): String {
        // A cache miss is detected by a null lookup, so the first request for an id calls
        // ResourceUtils5.getStringRes and stores the result. For example, getText(7) called twice
        // resolves the resource only once.
        var str = texts.get(Integer.valueOf(i))
        if (str === null) {
            str = ResourceUtils5.getStringRes(i)
            texts.put(Integer.valueOf(i), str)
        }
        return str
    }

    fun getBulletinState(): BulletinItemState {
        return bulletinState.getValue()
    }

    fun getShortVideoContext(): ShortVideoContext {
        // Index 1 is the reference named shortVideoContext, matching this delegate; reordering the
        // companion array would hand the delegate a different property reference.
        return shortVideoContextDelegate.getValue(this, delegatedProperties[1])
    }

    /**
     * Entries follow the declaration order of the six delegate fields; creativeInfo, texts and the
     * deferred values have no entry.
     */
    companion object {
        // Property references passed to the injected delegates
        val delegatedProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "infiniStickerApi",
                "getInfiniStickerApi()Lcom/ss/android/ugc/aweme/infinisticker/RecordInfiniStickerApi;",
                0
            ),
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;",
                0
            ),
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "bottomTabApi",
                "getBottomTabApi()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;",
                0
            ),
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "changeCameraSpecApiComponent",
                "getChangeCameraSpecApiComponent()Lcom/ss/android/ugc/aweme/changemode/ChangeCameraSpecApiComponent;",
                0
            ),
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;",
                0
            ),
            PropertyReference1Impl(
                RecordStickerApis::class.java,
                "recordAdapterApi",
                "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;",
                0
            )
        )
    }
}

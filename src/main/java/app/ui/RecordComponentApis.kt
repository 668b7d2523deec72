/*
 * Resolves recording-screen dependencies from one DiContainer: three direct delegates, one lazy
 * delegate, and two deferred values built from this instance. The companion's property references
 * follow the same order as the four delegate fields, so each delegate's metadata sits at a fixed
 * index.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class RecordComponentApis(private val diContainer: DiContainer) : DiContainerOwner {

    /**
     * Returns the container given to the constructor, which is also the container every delegate
     * below was created from.
     */
    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Each lookup here passes the class to resolve and null as the third argument; the three
     * direct delegates and the lazy one differ only in their factory call.
     */
    val shortVideoContext: ComponentDelegate<ShortVideoContext> = BoxingUtils.createInject(diContainer, ShortVideoContext::class.java, null)
    val recordAdapterApi: ComponentDelegate<RecordAdapterApi> = BoxingUtils.createInject(diContainer, RecordAdapterApi::class.java, null)
    val bottomTabApi: ComponentDelegate<BottomTabApi> = BoxingUtils.createInject(diContainer, BottomTabApi::class.java, null)
    val infiniStickerApi: PropertyDelegate3<RecordInfiniStickerApi> = BoxingUtils.createInjectLazy(diContainer, RecordInfiniStickerApi::class.java, null)
    /**
     * Both deferred values are created after the four delegates, since initializers run in
     * declaration order. They receive this instance with different numeric arguments.
     */
    val stickerLazy: DeferredValue2<*> = LazyFactory2.create(
        AwS555S0100000_28(this, 1005)
    )
    val bottomLazy: DeferredValue2<*> = LazyFactory2.create(
        AwS555S0100000_28(this, 1004)
    )

    /**
     * Index 0 is shortVideoContext, 1 recordAdapterApi, 2 bottomTabApi and 3 infiniStickerApi,
     * matching the delegate fields in order. Inserting an entry shifts every later index.
     */
    companion object {
        // Property references passed to the injected delegates
        val delegatedProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                RecordComponentApis::class.java,
                "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;",
                0
            ),
            PropertyReference1Impl(
                RecordComponentApis::class.java,
                "recordAdapterApi",
                "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;",
                0
            ),
            PropertyReference1Impl(
                RecordComponentApis::class.java,
                "bottomTabApi",
                "getBottomTabApi()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;",
                0
            ),
            PropertyReference1Impl(
                RecordComponentApis::class.java,
                "infiniStickerApi",
                "getInfiniStickerApi()Lcom/ss/android/ugc/aweme/infinisticker/RecordInfiniStickerApi;",
                0
            )
        )
    }
}

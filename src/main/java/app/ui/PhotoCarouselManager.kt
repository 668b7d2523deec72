/*
 * Drives the product labels of a photo carousel ad. initialize builds one item view per carousel
 * product and three hybrid label containers. updateSelection judges once whether every label
 * rendered, and after that swaps the shown item as the active photo changes. clear tears this down
 * and resets labelsInitialized, so labels are judged again only after clear. setTranslationState
 * and onVisibilityChanged schedule CarouselRunnable work on a main-looper handler. bindTranslation
 * and bindTranslatable push frontend data into each hybrid container, and show and switch events
 * are reported through the photo mode service.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS612S0100000_16
import X._0nCB
import app.runnable.CarouselRunnable

class PhotoCarouselManager(cx: AwemeContextImpl) : AdTranslationController {
    val containers: MutableList<CarouselView2> = ArrayList()
    /**
     * Runnables posted here run on the main thread. pendingRunnable keeps the latest one so that
     * clear and onVisibilityChanged can cancel it.
     */
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Slot i holds the container created with containerKey i, which is also the suffix of its
     * label cache key.
     */
    val hybridContainers = arrayOfNulls<AdHybridContainer>(3)
    val host: AwemeContextHolder = cx
    var hidden = false
    var paused = false
    var labelsInitialized = false
    var labelState: NamedStatus? = null
    var translationActive = false
    var pendingRunnable: Runnable? = null
    var job: _0nCB? = null
    var selectedView: CarouselView2? = null


    override val dependency: Any
        get() = host

    override fun resetTranslation() {
        clear()
    }

    /**
     * Undoes setTranslationState by dropping this object's ServiceLocator20 registrations and
     * cancelling the pending runnable and the Amazon job. It also resets label and translation
     * state, hides the selected item and every item layout, and forgets the selection.
     */
    override fun clear() {
        for (c in ServiceLocator20.serviceTypesOf(this)) {
            ServiceLocator20.instance.services.remove(c)
        }

        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        pendingRunnable = null
        translationActive = false
        labelsInitialized = false
        labelState = null
        if (selectedView != null) {
            selectedView?.onHide()
        }
        selectedView = null
        hidden = false
        job?.cancel(null)
        for (view in containers) {
            view.hideLayout()
        }
    }

    override fun initialize() {
        // containers is rebuilt from scratch, so a second call does not duplicate items.
        containers.clear()
        ProductLabelCache.Companion.instance.reset()

        // Without a context no hybrid containers exist. updateSelection then sees only null slots,
        // and each one counts as a load failure.
        host.context?.let { ctx: Context ->
            for (i in 0..2) {
                hybridContainers[i] = AdHybridContainer(ctx, host.aweme, i)
            }
        }

        host.aweme.awemeRawAd?.photoCarouselInfo?.productList?.let { productList ->
            var i: Int = 0
            for (item in productList) {
                val product: PhotoCarouselProductStruct = item as PhotoCarouselProductStruct
                // Each item gets its position in the product list, which matches the activeIndex
                // used by containers.getOrNull.
                containers.add(PhotoCarouselItemView(CarouselItem2(this, i, product)))
                i++
            }
        }

        // Starts a preload only when the ad has Amazon checkout but no product details yet.
        if (AdUtils2.hasAmazonCheckout(host.aweme) &&
            host.aweme?.awemeRawAd?.amazonCheckoutData?.amazonProductDetails.isNullOrEmpty()
        ) {
            job = CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher),
                null, null,
                AmazonProductInfoPreloader(host.aweme, null),
                3
            )
        }
    }

    /**
     * While paused only the flag is stored. Otherwise hiding hides the selected item, and unhiding
     * reports a show, with an empty product id if nothing is selected, before showing it.
     */
    fun applyHidden(z: Boolean) {
        hidden = z
        if (paused) return
        if (z) {
            if (selectedView != null) {
                selectedView?.onHide()
            }
        } else {
            val productId = selectedView?.getDependency()?.getProduct()?.productId ?: ""
            reportShow(productId)
            if (selectedView != null) {
                selectedView?.onShow()
            }
        }
    }

    /**
     * Label state is judged once until clear runs. Every later call only changes the selected
     * item, and it does so only if that judgement was a full render success.
     */
    fun updateSelection(activeIndex: Int) {
        if (!labelsInitialized) {
            val states = ArrayList<NamedStatus?>(hybridContainers.size)
            for (cont in hybridContainers) {
                var stateVal: NamedStatus?

                if (cont != null) {
                    // Builds the cache key, for example product_label2 for containerKey 2. A
                    // stored state of 1 means the label rendered.
                    val key = StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("product_label")
                            .append(cont.containerKey)
                    )

                    val cache = ProductLabelCache.Companion.instance
                    val stateInt = cache.readLabelState(key)

                    val success = stateInt == 1

                    // An unloaded page wins over a bad cache state. For example, pageLoaded false
                    // gives DataLoadFail with the page url, whatever the cache holds.
                    stateVal = when {
                        !cont.pageLoaded -> DataLoadFail(cont.pageUrl)
                        !success -> LoadTimeoutStatus(stateInt)
                        else -> RenderSuccessStatus.Companion.instance
                    }
                } else {
                    stateVal = null
                }

                states.add(stateVal)
            }

            // failureCount
            var failures = 0
            // Null slots count too. For example, three containers with one timeout gives failures
            // = 1, which is sent in the othershow_error event.
            for (s in states) {
                if (s != RenderSuccessStatus.Companion.instance) {
                    failures++
                }
            }

            val err = AdEventFactory2.create("draw_ad", "othershow_error", host.aweme.awemeRawAd)
            err.addString("carousel_label", "refer")
            err.addValue(failures, "is_under_guide")
            err.send()

            // A load failure outranks a timeout; any other non-success state counts as a load failure.
            var aggregate: NamedStatus? = RenderSuccessStatus.Companion.instance
            // For example, states [success, LoadTimeoutStatus(0), DataLoadFail(url)] end as
            // DataLoadFail(url). A later timeout would not replace it, but a later null slot would
            // replace it with DataLoadFail("").
            for (s in states) {
                when (s) {
                    is DataLoadFail -> {
                        aggregate = s
                    }

                    is LoadTimeoutStatus -> {
                        if (aggregate !is DataLoadFail) {
                            aggregate = s
                        }
                    }

                    else -> {
                        aggregate = if (s != RenderSuccessStatus.Companion.instance) {
                            DataLoadFail("")
                        } else {
                            aggregate
                        }
                    }
                }
            }

            labelState = aggregate
            labelsInitialized = true

            val view: CarouselView2? = containers.getOrNull(activeIndex)
            val product = view?.getDependency()?.getProduct()
            // The label event is skipped only when the active item's product disables labels. A
            // missing item still reports.
            if (view == null || product == null || !product.disableLabel) {

                var imageId: String? = null

                val service = IAdPhotoModeService::class.java.pluggableSpi()
                val aweme = host.aweme
                val photo = aweme?.photoModeImageInfo
                val images = photo?.imageList

                // image_id is sent only when the photo mode service exists and activeIndex falls
                // inside the image list. Otherwise it stays null.
                if (service != null && photo != null && images != null && activeIndex >= 0 && activeIndex < images.size) {
                    imageId = ListProtector.get(images, activeIndex).getDisplayImageNoWatermark()?.getUri()
                }

                if (labelState == RenderSuccessStatus.Companion.instance) {
                    val show = AdEventFactory2.create("draw_ad", "othershow", host.aweme.awemeRawAd)
                    show.addString("carousel_label", "refer")
                    show.addValue(imageId, "image_id")
                    show.send()
                } else {
                    val reason = labelState?.name

                    val fail = AdEventFactory2.create("draw_ad", "othershow_fail", host.aweme.awemeRawAd)
                    fail.addString("carousel_label", "refer")
                    fail.addValue(reason, "fail_reason")
                    fail.addValue(imageId, "image_id")
                    fail.send()
                }
            }
        }

        // Any failed aggregate blocks all later selection changes until clear.
        if (labelState != RenderSuccessStatus.Companion.instance) {
            return
        }

        val prevSelected = selectedView
        // selectedView is updated before the disableLabel check. A product that disables labels
        // therefore becomes the selection without hiding the previous item or reporting.
        selectedView = containers.getOrNull(activeIndex)
        val selectedHost = selectedView?.getDependency()
        val selectedProduct = selectedHost?.getProduct()
        if (selectedProduct != null && selectedProduct.disableLabel) {
            return
        }


        if (prevSelected != selectedView) {
            val productId = selectedView?.getDependency()?.getProduct()?.productId ?: ""

            // While hidden or paused, the item views are left as they are and only a switch is
            // reported. Otherwise the old item is hidden, the new one shown, and an enter is
            // reported.
            if (hidden || paused) {
                val carousel = ServiceManager.get().getService(IAdPhotoModeService::class.java)
                // The service's index is zero-based, and the report uses a one-based position.
                val indexPlusOne = carousel.getCurrentIndex() + 1
                val total = host.aweme.photoModeImageInfo?.imageList?.size ?: 0
                val productCount = host.aweme.awemeRawAd?.photoCarouselInfo?.productCount ?: 0
                val enterMethod = carousel.getEnterMethod()

                carousel.reportSwitch(
                    indexPlusOne,
                    total,
                    productCount,
                    host.aweme,
                    productId,
                    enterMethod
                )
            } else {
                if (prevSelected != null) {
                    prevSelected.onHide()
                }
                if (selectedView != null) {
                    selectedView?.onShow()
                }
                reportShow(productId)
            }
        }
    }

    /**
     * Reports an enter using the photo mode service's current index and enter method, plus the
     * image and product counts, which fall back to 0 when absent.
     */
    fun reportShow(productId: String?) {
        val carousel = ServiceManager.get().getService(IAdPhotoModeService::class.java)

        val indexPlusOne = carousel.getCurrentIndex() + 1
        val total = host.aweme.photoModeImageInfo?.imageList?.size ?: 0
        val productCount = host.aweme.awemeRawAd?.photoCarouselInfo?.productCount ?: 0
        val enterMethod = carousel.getEnterMethod()

        carousel.reportEnter(
            indexPlusOne,
            total,
            productCount,
            host.aweme,
            productId,
            enterMethod
        )
    }

    override fun bindTranslation(data: IAdTranslationData?) {
        // The translation group is extracted again for every non-null container. Each container
        // whose observerSource exists gets the group json as updatedFrontendData, followed by a
        // global props update.
        for (cont in hybridContainers) {
            if (cont != null) {
                val dataGroup = TranslationResultExtractor.asGroup(data)
                if (dataGroup != null) {
                    val front = dataGroup.json
                    if (front != null) {
                        val iContainerHost = cont.observerSource
                        if (iContainerHost != null) {
                            iContainerHost.updateProps(
                                mapOf(Pair("updatedFrontendData", front))
                            )
                            AnoleEventSender.sendGlobalPropsUpdate(AwS612S0100000_16(iContainerHost, 58))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as bindTranslation, but the frontendData comes from the translatable form of the
     * data.
     */
    override fun bindTranslatable(data: IAdTranslatableData?) {
        for (cont in hybridContainers) {
            if (cont != null) {
                val translatable = AdTranslatableUtils.toAdTranslatable(data)
                if (translatable != null) {
                    val front = translatable.frontendData
                    if (front != null) {
                        val host = cont.observerSource
                        if (host != null) {
                            host.updateProps(
                                mapOf(Pair("updatedFrontendData", front))
                            )

                            AnoleEventSender.sendGlobalPropsUpdate(AwS612S0100000_16(host, 58))
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers this object so that clear can later unregister it, and enables onVisibilityChanged
     * by setting translationActive.
     */
    override fun setTranslationState(activeIndex: Int) {
        ServiceLocator20.register(this)
        translationActive = true
        hidden = false

        val runnable: Runnable = CarouselRunnable(activeIndex, this, 10)
        ViewUtils5.post(handler, runnable)
        pendingRunnable = runnable

        // Any earlier job, including the preload from initialize, is cancelled before the loader
        // starts, so only one Amazon job runs at a time.
        if (AdUtils2.hasAmazonCheckout(host.aweme)) {
            job?.cancel(null)
            job = CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher),
                null, null,
                AmazonProductInfoLoader(host.aweme, AwS578S0100000_16(this, 218), null), 3
            )
        }
    }

    /**
     * An index with no item is ignored.
     */
    override fun onProgress(activeIndex: Int) {
        val view = containers.getOrNull(activeIndex)
        if (view != null) {
            view.hideLayout()
        }
    }

    override fun attachTo(activeIndex: Int, layout: FrameLayout?) {
        if (layout == null) return
        val view = containers.getOrNull(activeIndex)
        if (view != null) {
            view.setLayout(layout)
        }
    }

    override fun onVisibilityChanged(activeIndex: Int, attached: Boolean) {
        // Before setTranslationState has run, or after clear, visibility changes are ignored.
        if (!translationActive) return

        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }

        val runnable: Runnable = CarouselRunnable(activeIndex, this, 11)
        // When attached the runnable runs at the next main-loop turn, otherwise after 800 ms.
        // Cancelling the earlier one first means a quick re-attach replaces a pending delayed run.
        if (attached) {
            ViewUtils5.post(handler, runnable)
        } else {
            ViewUtils5.postDelayed(800L, handler, runnable)
        }

        pendingRunnable = runnable
    }
}

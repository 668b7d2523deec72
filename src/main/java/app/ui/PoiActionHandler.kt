package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesVM
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCellV0
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS584S0100000_22
import lambdas.CollectStatusRunnable

/** Runs one of several POI collect, review and dish actions, selected by [kind]. */
open class PoiActionHandler(
    @JvmField var owner: Any?,
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : ActionCallback4 {
    final override fun run() {
        when (kind) {
            0 -> {
                val assem = owner as PoiCollectStatusBaseActivityAssem
                assem.createStatusData().let { status ->
                    val text = status.text ?: return
                    (payload as Fragment?)?.view?.let { view ->
                        HandlerHook.viewPost(view, CollectStatusRunnable(assem, status, text, 1))
                    }
                }
            }

            1 -> {
                val assem = owner as PoiCollectStatusBaseAssem
                assem.collectStatus().let { status ->
                    val text = status.text ?: return

                    AssemUtils.fragmentOf(assem)?.let { fragment ->
                        AbilityStore.findAbility(
                            AbilityScopeUtils.fragmentScope(fragment, null),
                            ContainerEventDispatcher.RefreshActionCallBackAbility::class.java,
                            null
                        )?.onRetry("favorite_login")
                    }
                    (payload as Fragment?)?.view?.let { view ->
                        HandlerHook.viewPost(view, CollectStatusRunnable(assem, status, text, 2))
                    }
                }
            }

            2 -> (owner as PoiDetailReviewListItemCell).presenter?.let { presenter ->
                val review = payload as PoiReviewsApi.PoiReviewModel
                presenter.updateDislikeState(review, review.userStatus?.disliked == true)
            }
            3 -> (owner as PoiDetailReviewListItemCell).presenter?.let { presenter ->
                val review = payload as PoiReviewsApi.PoiReviewModel
                presenter.updateLikeState(review, review.userStatus?.liked == true)
            }
            4 -> (owner as PoiDetailReviewListItemCellV0).reviewController?.let { controller ->
                val review = payload as PoiReviewsApi.PoiReviewModel
                controller.updateDislikeState(review, review.userStatus?.disliked == true)
            }
            5 -> (owner as PoiDetailReviewListItemCellV0).reviewController?.let { controller ->
                val review = payload as PoiReviewsApi.PoiReviewModel
                controller.updateLikeState(review, review.userStatus?.liked == true)
            }
            6 -> {
                val viewModel: PoiReviewsListViewModel = (owner as PoiReviewsListItemCell).getViewModel()
                val review = payload as PoiReviewsApi.PoiReviewModel
                viewModel.updateLikeState(review, review.userStatus?.liked == true)
            }
            7 -> (owner as PoiReviewsFoldedReviewCell).reviewAbility?.let { ability ->
                val review = payload as PoiReviewsApi.PoiReviewModel
                ability.updateLikeState(review, review.userStatus?.liked == true)
            }
            8 -> {
                val viewModel: PoiCommentReviewListVM? = (owner as PoiCommentReviewListItemCell).viewModel
                if (viewModel != null) {
                    val review = payload as PoiReviewsApi.PoiReviewModel
                    viewModel.likeReview(review, review.userStatus?.liked == true)
                }
            }
            9 -> {
                val assem = owner as PoiRecommendDishesNoPicAssem
                val dish = payload as PoiDetailApi.RecommendedDish
                assem.dishesVM().setState(AwS584S0100000_22(dish, 829))
                val vm: PoiRecommendDishesVM = assem.dishesVM()
                vm.setState(AwS381S0200000_22(dish, vm, 263))
                assem.dishesVM().setState(AFwS254S0000000_22.`get$arr$`(889))
            }

            10 -> {
                val assem = owner as PoiRecommendDishesGalleryAssem
                val dish = payload as PoiDetailApi.RecommendedDish
                assem.dishesVM().setState(AwS584S0100000_22(dish, 829))
                val vm: PoiRecommendDishesVM = assem.dishesVM()
                vm.setState(AwS381S0200000_22(dish, vm, 263))
                assem.dishesVM().setState(AFwS254S0000000_22.`get$arr$`(889))
            }
        }
    }

    final override fun cancel() {}

}

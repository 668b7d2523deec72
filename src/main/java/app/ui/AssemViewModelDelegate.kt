/*
 * Serves a property's value by finding an assem through the owner's binding chain, asking that
 * assem's lazyVm for the view model of host, and keeping the result in a single cached field.
 * getValue picks one of fourteen resolver methods by kind. Kinds outside 0 to 13 yield null
 * without touching the cache. The resolvers share the same steps and differ only in the second
 * argument passed to lazyVm and in the class named in the failure message. Because kind is fixed
 * at construction, an instance only ever runs one resolver, and after the first successful lookup
 * every call returns the cached model without walking the chain again.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonVM
import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel
import kotlin.reflect.KProperty

// Resolves the view model of the hosting assem once and caches it; kind selects the view model.
class AssemViewModelDelegate(
  private val owner: ItemSource,
  private val host: KClassRef2,
  private val kind: Int,
) : PropertyDelegate {
  /**
   * Shared by all resolvers and set only when a lookup yields a model. A failed lookup leaves it
   * null, so the next read retries the whole chain. The cache ignores which property is asked for,
   * so one instance bound to two properties returns the same model for both.
   */
  private var cachedModel: AssemViewModel? = null

  /**
   * Dispatches on kind: for example, kind 4 runs resolveModel4. The return type is nullable
   * because the else branch returns null for any other kind, while every resolver either returns a
   * model or throws.
   */
  override fun getValue(obj: Any?, property: KProperty<*>): Any? = when (kind) {
    0 -> resolveModel0(obj, property)
    1 -> resolveModel1(obj, property)
    2 -> resolveModel2(obj, property)
    3 -> resolveModel3(obj, property)
    4 -> resolveModel4(obj, property)
    5 -> resolveModel5(obj, property)
    6 -> resolveModel6(obj, property)
    7 -> resolveModel7(obj, property)
    8 -> resolveModel8(obj, property)
    9 -> resolveModel9(obj, property)
    10 -> resolveModel10(obj, property)
    11 -> resolveModel11(obj, property)
    12 -> resolveModel12(obj, property)
    13 -> resolveModel13(obj, property)
    else -> null
  }

  /**
   * Kind 0 resolver. The other thirteen repeat these steps line for line.
   */
  private fun resolveModel0(obj: Any?, property: KProperty<*>): AssemViewModel {
    // Skipped once a model is cached, so owner, flagBinding and providerLambda are consulted only
    // until the first success.
    if (cachedModel == null) {
      // Any null link in this chain (no binding, no provider or no assem) leaves assem null. The
      // let block is then skipped and cachedModel stays null.
      val assem = owner.flagBinding()?.providerLambda()?.assem
      // lazyVm builds a delegate for host's view model using a resolver made from this same assem.
      // Its getValue is called at once with the caller's obj and property. The result is cast, so
      // a model that is not an AssemViewModel fails here with ClassCastException and is not
      // cached.
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          // This lambda returns host on every call. The trailing { it } returns its argument
          // unchanged.
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // Reached with a null cache only when the chain gave no assem. The message names
    // VideoViewModel for kind 0 whatever class host refers to.
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }

  /**
   * Kind 1 resolver, identical to kind 0 apart from the class named on failure.
   */
  private fun resolveModel1(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // Kinds 1, 11 and 12 all name VideoPlayViewModel when no assem is found.
    return cachedModel ?: throw NullPointerException("${VideoPlayViewModel::class.className()} is null")
  }

  private fun resolveModel2(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }

  /**
   * Kind 3 resolver, using ViewModelOwnerProvider like kind 0.
   */
  private fun resolveModel3(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // The failure message for kind 3 names VideoEventDispatchViewModel.
    return cachedModel ?: throw NullPointerException("${VideoEventDispatchViewModel::class.className()} is null")
  }

  /**
   * Kind 4 resolver. Kinds 4, 6, 8 and 9 pass CompetitionCallbackSingleton as the second lazyVm
   * argument, and every other kind passes ViewModelOwnerProvider.
   */
  private fun resolveModel4(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // The failure message for kind 4 names FollowingHvrLabelInFypVM.
    return cachedModel ?: throw NullPointerException("${FollowingHvrLabelInFypVM::class.className()} is null")
  }

  private fun resolveModel5(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }

  /**
   * Kind 6 resolver, one of the four that pass CompetitionCallbackSingleton.
   */
  private fun resolveModel6(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // The failure message for kind 6 names FYPFollowingSuggestViewModel.
    return cachedModel ?: throw NullPointerException("${FYPFollowingSuggestViewModel::class.className()} is null")
  }

  private fun resolveModel7(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }

  /**
   * Kind 8 resolver, also passing CompetitionCallbackSingleton.
   */
  private fun resolveModel8(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // The failure message for kind 8 names ProfileFollowingSuggestViewModel.
    return cachedModel ?: throw NullPointerException("${ProfileFollowingSuggestViewModel::class.className()} is null")
  }

  /**
   * Kind 9 resolver, the last of the four that pass CompetitionCallbackSingleton.
   */
  private fun resolveModel9(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // The failure message for kind 9 names FeedBottomSurveyButtonVM.
    return cachedModel ?: throw NullPointerException("${FeedBottomSurveyButtonVM::class.className()} is null")
  }

  /**
   * Kind 10 resolver. Kinds 0, 2, 5, 7, 10 and 13 share both ViewModelOwnerProvider and the
   * VideoViewModel message.
   */
  private fun resolveModel10(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }

  private fun resolveModel11(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoPlayViewModel::class.className()} is null")
  }

  /**
   * Kind 12 resolver, matching kind 11 in every step and message.
   */
  private fun resolveModel12(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    return cachedModel ?: throw NullPointerException("${VideoPlayViewModel::class.className()} is null")
  }

  /**
   * Kind 13 resolver, the highest kind getValue dispatches. Any kind of 14 or more returns null in
   * getValue instead of reaching a resolver.
   */
  private fun resolveModel13(obj: Any?, property: KProperty<*>): AssemViewModel {
    if (cachedModel == null) {
      val assem = owner.flagBinding()?.providerLambda()?.assem
      cachedModel = assem?.let { a ->
        a.lazyVm(ViewModelScopeFactory.createVmResolver(a, host), ViewModelOwnerProvider.INSTANCE, MainDispatcher.INSTANCE, {
          host
        }, null, { it }).getValue(obj, property) as AssemViewModel
      }
    }
    // As in every resolver, a cached model from an earlier call is returned here even if the
    // owner's binding chain has since become null.
    return cachedModel ?: throw NullPointerException("${VideoViewModel::class.className()} is null")
  }
}

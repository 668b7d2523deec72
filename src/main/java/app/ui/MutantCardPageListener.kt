/*
 * Reacts to feed view pager page changes for a MutantCardComponent, reading and writing its fields
 * as shared state. onPageSelected resolves the current aweme, posts card-insert draw events behind
 * FeatureGate35, records the card show, starts background card timing and, on the homepage_hot
 * scene, records card frequency. onPageUnSelected resets cards once per newly selected aid, and
 * the other callbacks do nothing.
 */
package app.ui

import Y.ACallableS20S2100000_30
import Y.ACallableS70S1100000_30
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.aweme.feed.model.getReferralFakeAwemeType
import com.ss.android.ugc.aweme.feed.model.isReferralFakeAweme
import com.ss.android.ugc.feed.platform.panel.mutantcard.MutantCardComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class MutantCardPageListener(
  val component: MutantCardComponent
) : PageChangeListener10 {

  override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

  override fun onPageSelected(position: Int, p1: Boolean) {}

  override fun onPageSelected(position: Int) {
    val viewPagerComponentAbility = component.viewPagerAbilityLazy.value as IViewPagerComponentAbility?
    component.currentAweme = viewPagerComponentAbility?.currentAweme()

    // Fall back to the feed list of the hosting panel when the view pager has no current item
    if (component.currentAweme == null && component.panelContext.fragment is FeedPanelHost4) {
      component.currentAweme = (component.panelContext.fragment as? FeedPanelHost4)?.panel?.feedList?.getItem(position)
    }

    // sceneKey stays null unless the aweme is a referral fake aweme of type 0, in which case it is
    // the cache key for the resolved component key; later steps fall back when it is null.
    var sceneKey: String? = null
    val aweme = component.currentAweme
    if (aweme?.isReferralFakeAweme() == true) {
      val aweme2 = component.currentAweme
      if (aweme2?.getReferralFakeAwemeType() == 0) {
        sceneKey = PageCacheUtils.cacheKeyFor(ComponentKeyResolver.resolve(component.panelContext))
      }
    }

    val componentKeyResolver = ComponentKeyResolver.resolve(component.panelContext);
    val aweme3 = component.currentAweme

    if (FeatureGate35.isEnabled() && aweme3 != null && aweme3.cardInsertInfo != null) {
      DrawEventBus.post(ACallableS20S2100000_30(componentKeyResolver, sceneKey, aweme3, 0))
    }

    val shownAweme = component.currentAweme
    if (shownAweme?.cardInsertInfo != null) {
      // With no scene key, the card source label from CardInsertTracker is used, and a null aid is
      // recorded as an empty string.
      val realSceneKey = sceneKey ?: CardInsertTracker.getCardSourceLabel(shownAweme)
      val aid = shownAweme.aid ?: ""
      OutreachRecorder.recordCardShow(realSceneKey, aid, shownAweme.requestId)
    }

    component.pendingRefresh = false
    component.lastSelectTime = System.currentTimeMillis()
    val cacheStatusMap = FeedCacheProvider.get()

    // cardStartTime is set for any background-cached aweme, but tracking is switched on and an
    // event is posted only when the gate is on and the aweme is non-null.
    if (cacheStatusMap.contains(AwemeCardType.BACKGROUND.type, component.currentAweme?.aid)) {
      val currentTimeMillis = System.currentTimeMillis()
      CardInsertTracker.cardStartTime = currentTimeMillis
      val aweme6 = component.currentAweme
      val backgroundSceneKey = ComponentKeyResolver.resolve(component.panelContext)

      if (FeatureGate35.isEnabled() && aweme6 != null) {
        CardInsertTracker.cardTracking = true
        DrawEventBus.post(ACallableS70S1100000_30(backgroundSceneKey, aweme6, 2))
      }
    }

    if (android.text.TextUtils.equals("homepage_hot", ComponentKeyResolver.resolve(component.panelContext))) {
      val aweme4 = component.currentAweme

      // Continues when the frequency experiment is 1 and the aweme has a card type above 0;
      // otherwise it continues only if cardImplType is 2, and returns in every other case.
      // Example: experiment 0 with cardImplType 2 continues, and a card type of 0 then leaves
      // frequencyParam null.
      if (FeedBasicFrequencyExp.value != 1 || aweme4 == null || (aweme4.cardInsertInfo?.cardType ?: 0) <= 0) {
        val aweme5 = component.currentAweme ?: return

        if (aweme5.cardInsertInfo?.cardImplType != 2) return
      }
      val cardType = component.currentAweme?.cardInsertInfo?.cardType ?: 0
      val requestId = component.currentAweme?.requestId
      val cardInsertStrategyManager = CardInsertStrategyRegistry.manager
      // The stored version is used only for a non-empty request id present in requestVersions;
      // otherwise the insert data version is used below.
      val version = if (requestId == null || android.text.TextUtils.isEmpty(requestId) || !cardInsertStrategyManager.requestVersions.contains(requestId)) {
        null
      } else cardInsertStrategyManager.requestVersions[requestId]
      var frequencyParam: FrequencyParam? = null

      if (cardType > 0) {
        val insertData = cardInsertStrategyManager.buildInsertData()
        val version2 = version ?: insertData.version
        val arrayList = insertData.showInfoList
        if (arrayList != null) {
          // firstOrNull returns the first show info whose card type matches; with no match,
          // frequencyParam stays null.
          val findLast = arrayList.firstOrNull { showInfo -> cardType == showInfo.cardType  }
          if (findLast != null) {
            frequencyParam = FrequencyParam(cardType, version2, findLast, CardInsertResultInfo(cardType, 0, 20000))
          }
        }
      }

      val aweme7 = component.currentAweme
      // Called even when frequencyParam is null.
      CardFrequencyManager.recordFrequencyOnce(frequencyParam, aweme7?.aid)
    }
  }

  override fun onScrollToItemStart(p0: Int, p1: Boolean) {}

  override fun onScrollToItemStart(p0: Int) {}

  override fun onBeforePageChange() {}

  override fun onPageUnSelected(pageCard: PageInfo4) {
    // Acts once per change of current aid; resetCards is skipped while the current aweme is a
    // cached background card, and lastSelectedAid is updated either way.
    if (component.lastSelectedAid != component.currentAweme?.aid) {
      val cacheStatusMap = FeedCacheProvider.get()

      if (!cacheStatusMap.contains(AwemeCardType.BACKGROUND.type, component.currentAweme?.aid)) {
        component.resetCards()
      }
      component.lastSelectedAid = component.currentAweme?.aid
    }
  }

  override fun onPageScrollStateChanged(p0: Int) {}

  override fun onPageScrolledEnd(p0: Int, p1: Float, p2: Int) {}
}

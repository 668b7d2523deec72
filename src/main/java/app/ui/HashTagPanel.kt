/*
 * Runs a hashtag suggestion panel for the publish screen, driven by the challenge setter's edit
 * text. An empty query shows a merged list of trending, history and recommended hashtags; a
 * keyword shows search suggestions. The constructor binds views and registers keyboard observers.
 * init(...) must run before search(), because search dereferences modelHolder and searchDelegate
 * with !!, and only init assigns them. Results come back through callbacks (onSuccess, onFailure,
 * onFinish, the bindObservable subscription, renderChallenges), and each one rewrites the shared
 * items list that ChallengeAdapter reads. The flags skipUpdate and isEmptyQuery record which kind
 * of request is in flight.
 */
package app.ui

import Y.AObjectS359S0100000_32
import Y.AObjectS393S0100000_32
import Y.AObserverS179S0200000_15
import Y.AObserverS202S0100000_15
import Y.ARunnableS117S0100000_32
import Y.ARunnableS52S0300000_12
import Y.AfS185S0100000_32
import Y.AfS59S0110000_32

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.challenge.recommend.RecommendHashTagViewModel
import com.ss.android.ugc.aweme.challenge.trending.MusicTrendingHashtagViewModel
import com.ss.android.ugc.aweme.creative.model.common.LogPbBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.AVMusicTrendingHashtagModel
import com.ss.android.ugc.aweme.shortvideo.AVRecommendHashTagData
import com.ss.android.ugc.aweme.shortvideo.AVRecommendHashTagResponse
import com.ss.android.ugc.aweme.shortvideo.AVSearchChallenge
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity
import com.ss.android.ugc.aweme.shortvideo.editpost.SceneWrapperFragment
import com.ss.android.ugc.aweme.shortvideo.eventtrack.HashTagMobHelper
import com.ss.android.ugc.aweme.shortvideo.model.AVSearchChallengeList
import com.ss.android.ugc.aweme.shortvideo.model.RecommendWordMob
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel
import com.ss.android.ugc.aweme.video.hashtag.helper.BaseTitleHelper
import com.ss.android.ugc.aweme.video.hashtag.helper.TitleHelper
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList

import kotlin.jvm.internal.AwS409S0200000_15

import sbh.AccountService

/**
 * Implements Observer<Any?> so that onChanged can re-run an empty-query search when a matching
 * change event arrives.
 */
class HashTagPanel(val sceneId : String?, val challengeSetter : ChallengeSetter, root : View, val scene : Scene, val editModel : VideoPublishEditModel)
  : ItemSelectListener<AVChallenge>, ChallengeSearchCallback, MarkerInterface28, Observer<Any?>, StatusCallback {

  /**
   * Null until assigned; searchCurrentHashTag and onChanged both treat null as nothing to search.
   */
  var inputText : String? = null
  var recommendDelegate : RecommendHashTagHolder2? = null
  var musicTrendingDelegate : MusicTrendingHashtagHolder?=null
  var searchDelegate : ModelHolder7? = null
  var modelHolder : ModelHolder8? = null
  /**
   * onSuccess shows search results only while this is true; otherwise it falls into the empty
   * state even when items came back.
   */
  var isInitialLoad : Boolean = false

  /**
   * Set to true while an empty-query request goes through modelHolder, so onSuccess drops any
   * search-suggestion response that arrives meanwhile. Keyword searches and the GateIvory path
   * clear it.
   */
  var skipUpdate = false
  var adapter : ChallengeAdapter? = null
  var challengeParams: LoadingStateAdapter? = null
  var titleHelper : BaseTitleHelper? = null
  var mobHelper : HashTagMobHelper? = null
  var sourceType : Int = 0
  /**
   * Single list shared by reference with ChallengeAdapter and mobHelper.hashTagItems. It is only
   * ever cleared and refilled in place, never reassigned, so those holders keep seeing current
   * contents.
   */
  val items = ArrayList<ChallengeItem>()
  var isNetworkError : Boolean = false
  var refreshHelper : DelayedAction3? = null
  var sourceId : String? = ""

  var keyboardViewModel : KeyboardStateViewModel? = null
  var bottomPanelModel: PublishBottomPanelViewModel? = null
  /**
   * Subscription from the latest bindObservable call; the previous one is disposed before a new
   * one is stored.
   */
  var disposable : Disposable8? = null
  var addHashTagCallback  : IAVPublishExtension.IAddHashTagCallback?= null
  /**
   * Together with isEmptyQuery, makes onFinish skip the loading spinner while more items load for
   * an empty query.
   */
  var isLoadingMore = false
  var isEmptyQuery = false
  var isFirstLoad = false

  val recyclerView : RecyclerView
  val topContainer : ViewGroup
  val panelContainer : ViewGroup
  val emptyContainer : ViewGroup
  val contentContainer : ViewGroup
  val statusView : StatusView4
  val bottomBar : View
  var hashTagPresenter: HashTagPresenter? = null
  val overlayLayout : FrameLayout
  val dimView : View

  /**
   * The findViewById lookups assume root contains every id, and the non-null view fields rely on
   * that.
   */
  init {
    keyboardViewModel = ViewModelProvider(scene).get(KeyboardStateViewModel::class.java)
    bottomPanelModel = ViewModelProvider(scene).get(PublishBottomPanelViewModel::class.java)
    challengeSetter.userId = (AccountService.userService.currentUserID)
    recyclerView = root.findViewById<RecyclerView>(R.id.j1u)
    topContainer = root.findViewById<ViewGroup>(R.id.j26)
    panelContainer = root.findViewById<ViewGroup>(R.id.nmk)
    emptyContainer = root.findViewById<ViewGroup>(R.id.c1y)
    contentContainer = root.findViewById<ViewGroup>(R.id.a6h)
    statusView = root.findViewById<StatusView4>(R.id.vee)
    bottomBar = root.findViewById<View>(R.id.xje)
    // HashTagPresenter is built only when ExperimentValue4 is nonzero and the host is not
    // EditPostedVideoPublishActivity; otherwise hashTagPresenter stays null and setPanelVisible
    // skips its list.
    if ((ExperimentValue4.setting.value as Number).toInt() !=0
      && challengeSetter.activity !is EditPostedVideoPublishActivity) {
      // Collects the non-null, non-empty hashTagName values; null when there is no struct list or
      // no usable name. Example: names "a", "" and null give ["a"]; only "" and null give null,
      // never an empty list.
      val hashTagModels = if (challengeSetter.publishModel != null
        && challengeSetter.publishModel!!.structList != null
        && challengeSetter.publishModel!!.structList.size >= 1) {
        val hashTagNames = ArrayList<String>()
        for (hashTagStruct in challengeSetter.publishModel!!.structList) {
          val hashTagName = hashTagStruct.hashTagName
          if (hashTagName != null && !hashTagName.isEmpty()) {
            hashTagNames.add(hashTagStruct.hashTagName)
          }
        }
        if (hashTagNames.size > 0) {
          hashTagNames
        } else {
          null
        }
      } else {
        null
      }
      val pageContext = PageContext(root, this, sceneId, hashTagModels, scene)
      hashTagPresenter = HashTagPresenter(pageContext)
    }
    overlayLayout = root.findViewById<FrameLayout>(R.id.veu)
    dimView = root.findViewById<View>(R.id.tby)
    // Both containers get a 225dp top margin; the cast needs their parent to hand out
    // RelativeLayout.LayoutParams.
    for (aViewGroup in arrayOf<View>(this.topContainer, this.panelContainer)) {
      val layoutParams = aViewGroup.layoutParams as RelativeLayout.LayoutParams
      layoutParams.topMargin = DisplayUtils.dpToPx(225, topContainer.context).toInt()
      ViewUtils5.setLayoutParams(aViewGroup, layoutParams)
    }

    HandlerHook.viewPost(root, ARunnableS117S0100000_32(this, 91))
    // When an edit text exists, two observers (one paired with a KeyboardStateHandler, one with
    // the edit text alone) are registered on the UI thread, with the scene passed to each
    // registration.
    val keyboardModel = keyboardViewModel
    if (keyboardModel != null) {
      val editText = challengeSetter.editText
      if (editText != null) {
        val stateHandler = KeyboardStateHandler(editText)
        val focusObserver = AObserverS179S0200000_15(editText, stateHandler, 15)
        keyboardModel.runOnUiThread(ARunnableS52S0300000_12(keyboardModel, scene, focusObserver, 17))
        val keyboardModel2 = keyboardViewModel!!
        val textObserver = AObserverS202S0100000_15(editText, 72)
        keyboardModel2.runOnUiThread(ARunnableS52S0300000_12(keyboardModel2, scene, textObserver, 16))
      }
    }
  }

  /**
   * Wires adapter, presenters and view-model holders and starts the recommendation and trending
   * fetches; the fields assigned first (challengeParams, sourceType, callback) are read by the
   * steps below.
   */
  fun init(aFragment : Fragment, enableRecommend : Boolean, challengeParams : LoadingStateAdapter?, sourceType : Int, sourceId : String?, addHashTagCallback : IAVPublishExtension.IAddHashTagCallback?) {

    this.challengeParams = challengeParams
    this.sourceType = sourceType
    this.sourceId = sourceId
    this.addHashTagCallback = addHashTagCallback
    val context : Context? = aFragment.context
    // mobHelper and titleHelper are created only when the fragment's context resolves to an
    // activity; otherwise both stay null.
    if (ActivityUtils3.getActivity(context) != null) {
      mobHelper =
        ViewModelProvider5.of(scene).get(HashTagMobHelper::class.java)
      mobHelper?.let {
        it.sceneId = sceneId
        it.hashTagItems = items
        titleHelper = ViewModelProvider5.ofWithDefaults(scene,null,null, 6)
          .get(TitleHelper::class.java)
        it.titleHelper = titleHelper
      }

    }

    if (recyclerView != null) {
      this.adapter = ChallengeAdapter(
        scene,
        items,
        this,
        editModel,
        keyboardViewModel,
        this.addHashTagCallback
      )
      recyclerView.run{
        layoutManager = LinearLayoutManager(context)
        this.adapter = this@HashTagPanel.adapter
      }
    }

    if (overlayLayout != null) {
      overlayLayout.setOnTouchListener(TouchConsumer5())
    }
    // With GateIvory off, empty queries go through the history presenter in modelHolder. With it
    // on, modelHolder stays null and search() uses loadChallenges instead, checking the gate
    // before the !!.
    if (!GateIvory.isEnabled()) {
      val feed = FeedPresenter2<ChallengeFeed?>()
      feed.setItemConfig(HistoryItemConfig())
      feed.listener = HistoryItemListener(this)
      modelHolder = ModelHolder8(feed)
    }
    // The keyword suggestion presenter is created unconditionally; search() always needs it for
    // non-empty keywords.
    val searchPresenter = ChallengeSugPresenter()
    searchPresenter.setItemConfig(DefaultItemConfig())
    searchPresenter.listener = HashTagItemListener(this)
    searchDelegate = ModelHolder7(searchPresenter)
    challengeSetter.setEnableRecommend(enableRecommend)
    val editText = challengeSetter.editText
    editText.addTextChangedListener(
      TextWatcher6(this, editText)
    )

    // Recommendations are requested here under the same gate as modelHolder. renderChallenges
    // later reads whatever recommendData holds when it runs.
    if (!GateIvory.isEnabled()) {
      this.isNetworkError = false
      val vmProvider = ViewModelProviders.of(aFragment)
      val recommendViewModel = vmProvider.get(RecommendHashTagViewModel::class.java)
      recommendDelegate = RecommendHashTagHolder2(recommendViewModel)
      recommendViewModel.fetchRecommend(this.challengeParams)
    }

    // Trending hashtags are fetched only when the gate equals 1 and challengeParams has a non-null
    // itemId. The block runs on the background dispatcher in the view model's scope.
    if ((TrendingHashtagGate.setting.value as Number).toInt() == 1) {
      val trendingViewModel = ViewModelProvider(aFragment).get(MusicTrendingHashtagViewModel::class.java)
      musicTrendingDelegate= MusicTrendingHashtagHolder(trendingViewModel)
      this.challengeParams?.let {
        it.itemId?.let {cid ->
          CoroutineLauncher.launch(trendingViewModel.viewModelScope, AppDispatchers.background, null,
            FetchTrendingHashtagsBlock(cid, trendingViewModel, null), 2)
        }
      }
    }
  }

  /**
   * Hides the panel, shows the empty container and empties the shared list, so the adapter renders
   * nothing.
   */
  fun clear() {
    setPanelVisible(false)
    ViewUtils5.setVisibilityOf(View.VISIBLE, emptyContainer)
    items.clear()
    adapter?.notifyDataSetChanged()
  }

  /**
   * Searches the text after the last '#'. Example: "hi #fo" gives index 3, so "fo" is searched; no
   * '#' gives -1 + 1 = 0, the whole text; a trailing '#' gives "", which search treats as an empty
   * query.
   */
  fun searchCurrentHashTag() : Unit {
    if (!TextUtils.isEmpty(inputText)) {
      val idx2 = inputText!!.lastIndexOf('#')
      search(inputText!!.substring(idx2 + 1), true)
    }
    return Unit
  }

  /**
   * The early returns (restricted account, hashtag search disabled, hashtag limit reached) run
   * before any view change, so a rejected search leaves the panel as it was.
   */
  fun search(keyword : String?, forceReload : Boolean) {
    isNetworkError = false
    if (AccountService.userService.isRestricted()) {
      return
    }
    if (ServiceManager.get().getService(ISearchService::class.java).getSearchSettings().disableHashtagSearch) {
      return
    }
    // The limit applies only to empty keywords, which open the suggestion list; typed keywords
    // still search at or above the limit.
    if (ChallengeSetter.isHashtagLimitEnabled() && TextUtils.isEmpty(keyword)) {
      val limit = ChallengeSetter.getHashtagLimit()
      if (challengeSetter.getHashtagCount() >= limit) {
        LogUtils.info("HashTagsModule", "updateChallengeList skipped: hashtag is up to limit")
        return
      }
    }
    // Content is hidden and the panel shown before the request, so the loading or result state
    // appears inside the panel.
    ViewUtils5.setVisibilityOf(View.GONE, contentContainer)
    setPanelVisible(true)
    if (TextUtils.isEmpty(keyword)) {
      isEmptyQuery = true
      if (GateIvory.isEnabled()) {
        skipUpdate = false
        loadChallenges(forceReload)
        return
      }
      skipUpdate = true
      // skipUpdate is true here, so keyword responses still arriving are ignored while the history
      // request runs.
      modelHolder!!.presenter.sendRequest(arrayOf<Any?>(1))
      return
    }
    isEmptyQuery = false
    skipUpdate = false
    // The request carries a source tag: "edit_post" inside a SceneWrapperFragment host,
    // "challenge_create" otherwise.
    val fragment = challengeSetter.host.getFragment()
    searchDelegate!!.presenter.sendRequest(arrayOf<Any?>(
      keyword,
      if (fragment != null && fragment is SceneWrapperFragment) "edit_post" else "challenge_create"
    ))
  }

  /**
   * When FeatureFlags6 is off or the network is up, the list is hidden and a plain message with a
   * retry action is shown. When the flag is on and the device is offline, isNetworkError is set;
   * earlier results stay visible if the adapter holds any, and showRetryStatus takes over.
   */
  override fun onFailure(aExp: Exception) {
    setStatusVisibility(View.VISIBLE)
    if (!FeatureFlags6.isEnabled() || NetworkUtils7.isNetworkAvailable(statusView.context)) {
      ViewUtils5.setVisibility(recyclerView, View.GONE)
      val status = StatusModel()
      status.message = statusView.context.getString(R.string.lft)
      status.onButtonClick = AObjectS359S0100000_32(this,4)
      statusView.setStatus(status)
    } else {
      val isShowPreContent = recyclerView.adapter != null && recyclerView.adapter!!.itemCount > 0
      if (isShowPreContent) {
        ViewUtils5.setVisibility(recyclerView, View.VISIBLE)
      } else {
        ViewUtils5.setVisibility(recyclerView, View.GONE)
      }
      isNetworkError = true
      showRetryStatus(isShowPreContent)
    }
  }

  // Merges trending hashtags, history entries not already shown and recommendations at their positions.
  fun renderChallenges(historyData : List<AVChallenge>?) {
    // Every render of the default list logs a search with an empty keyword and no log_pb.
    reportSearchLog("" , null)
    // recommendDelegate is set only by init with GateIvory off, so the GateIvory path never
    // renders here.
    if (recommendDelegate == null) {
      return
    }

    val viewModel = recommendDelegate!!.viewModel
    // Creating the LiveData when missing keeps the !! below from throwing; its value can still be
    // null.
    if (viewModel.recommendData == null) {
      viewModel.recommendData = MutableLiveData<AVRecommendHashTagResponse?>()
    }
    val recommendResponse: AVRecommendHashTagResponse? = HashTagResponseParser.parse(viewModel.recommendData!!.value)
    var musicTrendingData: ArrayList<AVMusicTrendingHashtagModel> = ArrayList<AVMusicTrendingHashtagModel>()
    // Trending entries are used only when the gate equals 1 and the view model holds a non-empty
    // list, after passing through ListUtils.applyRule with TrendingHashtagRule.
    if ((TrendingHashtagGate.setting.value as Number).toInt() == 1) {
      @Suppress("UNCHECKED_CAST")
      val value = musicTrendingDelegate!!.viewModel.trendingHashtags.value as List<AVMusicTrendingHashtagModel>?
      musicTrendingData = if (value != null && !value.isEmpty()) {
        ListUtils.toArrayList(ListUtils.applyRule(value, TrendingHashtagRule()))
      } else {
        ArrayList<AVMusicTrendingHashtagModel>()
      }
    }
    // For sourceType 2, recommendations with mark 2 are removed in place from the response data
    // before merging.
    if (this.sourceType == 2 && recommendResponse != null) {
      if (recommendResponse.data != null && !recommendResponse.data.isEmpty()) {
        val iter = recommendResponse.data.iterator()
        while (iter.hasNext()) {
          if ((iter.next() as AVRecommendHashTagData).mark == 2) {
            iter.remove()
          }
        }
      }
    }

    // LinkedList because recommendations are inserted at arbitrary indexes below.
    var finalItems : MutableList<ChallengeItem> = LinkedList<ChallengeItem>()

    val recommendHashTags = if (recommendResponse == null) null else recommendResponse.data
    // Without a response, history is included and the default 20-item cap applies.
    val needHistory : Boolean = if (recommendResponse != null) recommendResponse.needHistory else true
    val fillHistoryEnd : Boolean = if (recommendResponse != null) recommendResponse.fillHistoryEnd else true

    // Trending items go in first, so positioned recommendations are counted from the start of the
    // trending block.
    val challengeItems = ArrayList<ChallengeItem>(CollectionUtils2.collectionSizeOrDefault(musicTrendingData, 10))
    musicTrendingData.forEach {
      val challenge =
        AVChallenge().apply {
          this.challengeName = it.title
          this.cid = it.hashtagId
          this.postCount = it.post ?: 0L
        }
      val challengeItem = ChallengeItem().apply {
        this.source = "trending_hashtag_rec"
        this.viewType = 2
        this.challenge = challenge
        if (it.isHotHashtag == true) this.tagIcon = R.drawable.c8n
      }
      challengeItems.add(challengeItem)
    }

    run {
      finalItems.addAll(challengeItems)
    }


    // History drops names already in the recommendations or trending titles. Example: history [a,
    // b, c], recommendations [b], trending [c] gives [a].
    if (historyData != null && needHistory) {
      val recommendHashTagSet = HashSet<String>()
      if (recommendHashTags != null) {
        val iterator1 = recommendHashTags.iterator()
        while (true) {
          if (!iterator1.hasNext()) break
          val each : AVRecommendHashTagData = iterator1.next()
          recommendHashTagSet.add(each.challenge.challengeName)
        }
      }

      val trendItemSet = ArrayList<String>(CollectionUtils2.collectionSizeOrDefault(musicTrendingData, 10))
      musicTrendingData.forEach {
        trendItemSet.add(it.title)
      }
      val trendItemSet2 : MutableSet<String> = ListUtils17.toSet(trendItemSet)

      val historyItems = historyData.filter {
        !recommendHashTagSet.contains(it.getChallengeName())
            && !trendItemSet2.contains(it.getChallengeName())
      }
        .map {
          ChallengeItem().apply {
            this.viewType = 2
            this.source = "history"
            this.challenge = it
            this.tagIcon = R.drawable.c8m
            this.isHistory = true
          }
        }

      finalItems.addAll(historyItems)
    }

    // Default cap on the merged list's length.
    var lastItemPos = 20

    if (recommendHashTags != null) {
      for (each in recommendHashTags) {
        val challengeItem: ChallengeItem =
          ChallengeItem().apply {
            this.viewType = 2
            val mark = each.mark
            when (mark) {
              0 -> this.source = "recommendation"
              else -> this.source = "commercial"
            }
            this.challenge = each.challenge

            when (mark) {
              2 -> this.tagIcon = R.drawable.c5i
              3 -> this.tagIcon = R.drawable.c8n
              else -> this.tagIcon = -1
            }
            this.adData = each.adData
          }

        // A pos past the end appends, a negative pos goes to the front, anything else inserts at
        // pos. Example: with 3 items, pos 5 lands at index 3 and pos 1 shifts the old index 1
        // down. Recommendations are placed in response order, so each insert can shift items
        // placed earlier.
        if (each.pos > finalItems.size) {
          finalItems.add(challengeItem)
        } else if (each.pos < 0) {
          ListProtector.add(finalItems, 0, challengeItem)
        } else {
          ListProtector.add(finalItems, each.pos, challengeItem)
        }
      }
      // When fillHistoryEnd is false, the cap becomes the last recommendation's pos + 1; for
      // example, last pos 4 keeps 5 items.
      lastItemPos = if (!recommendHashTags.isEmpty() && !fillHistoryEnd) (ListProtector.get(recommendHashTags, recommendHashTags.size - 1) as AVRecommendHashTagData).pos + 1 else 20
    }

    // Truncates only when the list is longer than the cap: 25 items with cap 20 keeps the first
    // 20, while exactly 20 items are left untouched.
    if (lastItemPos <= finalItems.size - 1) {
      finalItems = finalItems.subList(0, lastItemPos)
    }
    // An empty merge shows the offline retry state when FeatureFlags6 is on and there is no
    // network; otherwise it shows a status whose message is only spaces.
    if (finalItems.isEmpty()) {
      setStatusVisibility(View.VISIBLE)
      ViewUtils5.setVisibility(recyclerView, View.GONE)
      if (FeatureFlags6.isEnabled() && !NetworkUtils7.isNetworkAvailable(overlayLayout.context)) {
        isNetworkError = true
        showRetryStatus(false)
        return
      }
      statusView.setStatus(StatusModel().apply {
        this.message = "  "
      })
    } else {
      setStatusVisibility(View.GONE)
      ViewUtils5.setVisibility(recyclerView, View.VISIBLE)
      // Contents are copied into the shared list rather than replacing it, because the adapter
      // holds that same list.
      this.items.clear()
      this.items.addAll(finalItems)

      adapter?.let {
        it.showRecommend = true
        it.notifyDataSetChanged()
      }
    }
  }

  /**
   * Handles keyword suggestion results; the list is always cleared and the adapter always
   * notified, whichever branch runs.
   */
  fun onSuccess(response : AVSearchChallengeList?) {
    if (skipUpdate) return
    response?.let {
      reportSearchLog(response.keyword, response.logPb)
    }

    val searchItems : List<AVSearchChallenge>? = if (response == null) { null } else { response.items }
    this.items.clear()
    // A null response, empty items or isInitialLoad false all lead to the empty container with the
    // panel hidden.
    if (!isInitialLoad || CollectionUtils3.isEmpty(searchItems)) {
      setStatusVisibility(View.VISIBLE)
      ViewUtils5.setVisibility(recyclerView, View.GONE)
      statusView.setStatus(StatusModel().apply {
        this.message = "  "
      })
      setPanelVisible(false)
      ViewUtils5.setVisibilityOf(View.VISIBLE, emptyContainer)
    } else {
      mobHelper?.let {
        it.logPb = response!!.logPb
        it.rawQuery = response.keyword
        it.recommendWordMob = response.recommendWordMob
      }

      adapter!!.keyword = response!!.keyword
      searchItems!!.let {
        var i = 0
        while (i < it.size) {
          val challenge : AVSearchChallenge = ListProtector.get(it, i)
          this.items.add(ChallengeItem.from(challenge))
          i++
        }
      }

      // Logs trending_show with the item count, the raw query and query_id; impr_id falls back to
      // "" when logPb is missing.
      mobHelper!!.let {
        val size = this.items.size
        val params : JsonParamsBuilder2 = JsonParamsBuilder2().apply {

          this.put("words_num", size.toString())
          this.put("words_source", "sug")
          this.put("search_position", "challenge_create")
          this.put("raw_query", it.rawQuery)
          this.put("rank","-1")
          val mob : RecommendWordMob? = it.recommendWordMob
          this.put("query_id", if (mob != null) mob.queryId else null)
          val bean : LogPbBean? = it.logPb
          this.put("impr_id", if (bean == null) "" else bean.imprId)
        }

        EventTracker43.reportEvent("trending_show", params.build())
      }


      setStatusVisibility(View.GONE)
      ViewUtils5.setVisibility(recyclerView, View.VISIBLE)
      setPanelVisible(true)
      ViewUtils5.setVisibilityOf(View.GONE, emptyContainer)
    }
    adapter?.notifyDataSetChanged()
  }

  /**
   * Shows the loading spinner in place of the list; loadChallenges calls it first for that reason.
   */
  override fun onFinish() {
    if (isLoadingMore && isEmptyQuery) {
      return
    }

    setStatusVisibility(View.VISIBLE)
    ViewUtils5.setVisibility(recyclerView,View.GONE)
    statusView.showLoading()
  }

  /**
   * The payload is cast to ChangeEvent?. Only an event with ChallengeService.eventKey, arriving
   * while the input ends in '#', reloads the empty-query list.
   */
  override fun onChanged(dataChangedEvent: Any?) {
    val event = dataChangedEvent as ChangeEvent?
    if (event != null
      && TextUtils.equals(event.key, ChallengeService.eventKey)
      && this.inputText!=null
      && this.inputText!!.endsWith("#")) {
      search("", false)
    }
  }

  /**
   * refreshHelper is created on first use and rescheduled on every call. If earlier content is
   * visible, only a tip is shown; otherwise a full status appears with a 72dp refresh icon, the
   * tip's title and message, and a retry action.
   */
  fun showRetryStatus(isShowPreContent : Boolean) {
    val msg : Pair< String, String> = CarouselTips.getTips(statusView.context)
    if (refreshHelper == null) {
      refreshHelper = DelayedAction3(AObjectS393S0100000_32(this,2),AObjectS393S0100000_32(this,3),true)
    }
    refreshHelper!!.schedule()

    if (isShowPreContent) {
      setStatusVisibility(View.GONE)
      CarouselTips.showTips(statusView.context)
    } else {
      setStatusVisibility(View.VISIBLE)

      val refreshIcon = IconDrawableBuilder().apply {
        this.iconRes = R.raw.icon_large_refresh
        this.color = R.attr.a0z
      }
      statusView.setStatus(StatusModel().apply {
        this.layoutType = 0
        this.icon = refreshIcon
        this.iconWidth = DensityUtils2.dp2px(72.0)
        this.iconHeight = DensityUtils2.dp2px(72.0)
        this.title = msg.first
        this.message = msg.second
        this.onButtonClick = AObjectS359S0100000_32(this@HashTagPanel, 3)
      })
    }
  }

  /**
   * Applies the same visibility to the overlay frame and the status view.
   */
  fun setStatusVisibility(i : Int) {
    overlayLayout?.let { ViewUtils5.setFrameVisibility(i,it)}
    statusView?.let {ViewUtils5.setStatusViewVisibility(it,i)}
  }

  /**
   * bottomPanelModel gets a HashtagEvent only when topContainer's visibility actually changed, so
   * repeating the same value posts nothing.
   */
  fun setPanelVisible(visible : Boolean) {
    val originVis = topContainer.visibility
    val visInt : Int = if (visible) View.VISIBLE else View.GONE

    ViewUtils5.setVisibilityOf(visInt,topContainer)

    if (originVis != topContainer.visibility) {
      val model = bottomPanelModel!!
      ThreadUtils.runOnMainThread(AwS409S0200000_15(model, HashtagEvent(ChallengeType.HASHTAG, visible), 54))
    }
    hashTagPresenter?.let {
      // The presenter's list is shown only when panelContainer is not visible, the panel is being
      // hidden, and the presenter's adapter has items.
      val isRegionListShowing = panelContainer.getVisibility() != View.VISIBLE && !visible
      ViewUtils5.setVisibility(it.recyclerView,
        if (isRegionListShowing && it.getAdapter().itemCount > 0)
          View.VISIBLE
        else
          View.GONE)
    }
  }

  /**
   * The previous subscription is disposed first, so only the latest source delivers. The work
   * subscribes on the IO scheduler and delivers on the main scheduler; shouldCache goes to the
   * success handler.
   */
  fun bindObservable(pageCount: ObservableWrapper4<*>, shouldCache: Boolean) {
    if (this.disposable != null && !disposable!!.isDisposed) {
      disposable!!.dispose()
    }

    this.disposable = pageCount
      .subscribeOn(IoScheduler2.scheduler())
      .observeOn(MainScheduler.scheduler())
      .subscribe(AfS59S0110000_32(this, shouldCache, 0), AfS185S0100000_32(this, 1)) as Disposable8
  }

  /**
   * Shows loading first. Without a forced reload, a cached EditorReport source is bound with
   * caching on. Otherwise it refreshes and binds the new source with caching off; if none exists,
   * it shows a blank status and hides the list.
   */
  fun loadChallenges(isForceReload : Boolean) {
    onFinish()
    val cachedSource = EditorReport.cachedSource
    if (cachedSource != null) {
      val cached = ObservableWrapper4(cachedSource)
      if (!isForceReload) {
        bindObservable(cached, true)
        return
      }
    }
    EditorReport.refresh()
    val reloadedSource = EditorReport.cachedSource
    val pageCount = if (reloadedSource != null) ObservableWrapper4(reloadedSource) else null
    if (pageCount != null) {
      bindObservable(pageCount, false)
      return
    }
    setStatusVisibility(View.VISIBLE)
    statusView.setStatus(StatusModel().apply {
      this.message = "  "
    })
    ViewUtils5.setVisibility(recyclerView, View.GONE)
  }

  companion object {
    @JvmStatic
    fun reportSearchLog(keyword: String?, logPb: LogPbBean?) {
      val params = JsonParamsBuilder2()
      params.put("search_keyword", if (keyword == null) "" else keyword)
      params.put("log_pb", if (logPb != null) GsonProtectorUtils.toJson(AccountService.gson, logPb) else "")
      EventTracker43.reportEventV3Raw("search_tag", params.build())
    }
  }
}

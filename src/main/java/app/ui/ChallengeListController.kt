/*
 * A FrameLayout that lists hashtag suggestions in a RecyclerView and switches between a
 * placeholder adapter and a results adapter. Results arrive in two ways. The search callbacks
 * onSuccess, onFailure and onFinish are one; the other is LiveData observation of the view model's
 * searchResult, which onChanged turns into a list without repeated names, ordered by position.
 * Both paths refill the one challenges list that was given to challengeAdapter, then call
 * updateState. Each constructor runs initViews before initViewModel, because every later
 * updateState relies on recyclerView and the adapters that initViews creates.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.challenge.recommend.RecommendHashTagViewModel
import com.ss.android.ugc.aweme.shortvideo.AVSearchChallenge
import com.ss.android.ugc.aweme.shortvideo.model.AVSearchChallengeList
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class ChallengeListController : FrameLayout, ChallengeSearchCallback, Observer<Any?> {
    private val initEvent = lazy(LazyThreadSafetyMode.NONE) { }
    private var recyclerView: HashTagRecyclerView? = null
    private var placeholderAdapter: TenItemPlaceholderAdapter? = null
    private var challengeAdapter: ChallengeListAdapter? = null
    private var loadingAdapter: LoadingStateAdapter? = null
    /**
     * Only cleared and refilled, never reassigned, so this stays the same instance that was passed
     * to challengeAdapter.
     */
    private val challenges: MutableList<ChallengeItem> = ArrayList()
    private var hasChallengeService = false
    private var onHashTagItemClickListener: ChallengeListener<in ChallengeItem>? = null
    /**
     * Stamped onto every ChallengeItem before it is shown; setItemBackgroundColor overwrites it.
     */
    private var index = R.attr.tt
    private var holder: RecommendHashTagHolder? = null
    private var presenter: SugPresenterHolder? = null
    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var scene: Scene? = null
    /**
     * Set true whenever results are shown and false by onFinish.
     */
    private var hasResults = true

    /**
     * The owner and scene must be stored before initViewModel, which uses them to choose the
     * ViewModel store and the lifecycle owner.
     */
    constructor(context: Context, viewModelStoreOwner: ViewModelStoreOwner?, scene: Scene?) : super(context) {
        this.viewModelStoreOwner = viewModelStoreOwner
        this.scene = scene
        initViews()
        initViewModel()
    }

    /**
     * With no owner or scene, initViewModel falls back to the host activity for both.
     */
    constructor(context: Context) : super(context, null, 0) {
        initViews()
        initViewModel()
    }

    /**
     * A null or empty response hides the view through state 2, but challenges is still cleared, so
     * old items are dropped. In every case the list scrolls back to the top.
     */
    override fun onSuccess(response: AVSearchChallengeList?) {
        val items: List<AVSearchChallenge>? = response?.items
        challenges.clear()
        if (items != null && items.isNotEmpty()) {
            for (i in 0 until items.size) {
                ChallengeItem.fromSearchChallenge(ListProtector.get(items, i)).also { challengeItem ->
                    challengeItem.index = this.index
                    challenges.add(challengeItem)
                }
            }
            hasResults = true
            updateState(3)
        } else {
            updateState(2)
        }

        recyclerView!!.scrollToPosition(0)
    }

    /**
     * Hides the view and leaves challenges as it was.
     */
    override fun onFailure(e: Exception?) {
        updateState(1)
    }

    /**
     * Returns to the visible placeholder (state 0) and marks that no results are shown.
     */
    override fun onFinish() {
        recyclerView!!.scrollToPosition(0)
        hasResults = false
        updateState(0)
    }

    /**
     * The observed value is only checked against null; the list is read again from the view model
     * held by holder. holder is set only in initViewModel, in the same branch that registers this
     * observer.
     */
    override fun onChanged(response: Any?) {
        if (response != null) {
            val viewModel = holder!!.viewModel
            if (viewModel.searchResult == null) {
                viewModel.searchResult = MutableLiveData()
            }
            // An unparsable result counts as a failure (state 1), which hides the view.
            val challengeList = parseResponse(viewModel.searchResult.value)
            if (challengeList == null) {
                updateState(1)
                return
            }
            val hashTagList = LinkedList<ChallengeItem>()
            val needHistory = challengeList.needHistory
            val needPrivacyHistory = challengeList.needPrivacyHistory
            val showPrivacyCount = challengeList.showPrivacyCount
            val searchChallenges = challengeList.data
            val webHashTags = ArrayList<ChallengeItem>()
            if (needHistory) {
                ServiceLocator.get().getLocalHashTagService()
            } else if (needPrivacyHistory && showPrivacyCount > 0) {
                ServiceLocator.get().getLocalHashTagService()
                throw NullPointerException()
            }

            // The first entry with a given challengeName wins, and later entries with the same
            // name are skipped.
            if (!searchChallenges.isNullOrEmpty()) {
                // Skips hashtags whose name was already listed
                val addedNames = HashSet<String?>()
                for (searchChallenge in searchChallenges) {
                    if (addedNames.contains(searchChallenge.challenge.challengeName)) {
                        continue
                    }
                    addedNames.add(searchChallenge.challenge.challengeName)

                    val challengeItem = ChallengeItem().apply {
                        style = 2
                        // A mark of 4 means history and 0 means recommendation; any other value is
                        // treated as commercial.
                        type = when(searchChallenge.mark) {
                            4 -> "history"
                            0 -> "recommendation"
                            else -> "commercial"
                        }
                        challenge = searchChallenge.challenge
                        framesetIndex = searchChallenge.framesetIndex
                    }

                    // A pos past the current size is appended, a negative pos goes to the front,
                    // and any other pos is inserted at that index. Example: pos 0, 5, 0 for A, B,
                    // C gives [A], then [A, B], then [C, A, B].
                    if (searchChallenge.pos > hashTagList.size) {
                        hashTagList.add(challengeItem)
                    } else if (searchChallenge.pos < 0) {
                        ListProtector.add(hashTagList, 0, challengeItem)
                    } else {
                        ListProtector.add(hashTagList, searchChallenge.pos, challengeItem)
                    }
                }
            }

            // This covers null or empty data. Unlike onSuccess, challenges is left untouched here.
            if (hashTagList.isEmpty()) {
                updateState(2)
                return
            }

            val iterator = hashTagList.iterator()
            while (iterator.hasNext()) {
                iterator.next().index = index
            }

            challenges.clear()
            challenges.addAll(hashTagList)
            hasResults = true
            updateState(3)
            recyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * A missing challenge service hides the view (8 is View.GONE), and nothing is observed or
     * created.
     */
    fun initViewModel() {
        if (AVServices.getChallengeService() == null) {
            hasChallengeService = false
            ViewUtils.setVisibility(this, 8)
        } else {
            hasChallengeService = true
            // The context must resolve to a HostActivity, or the cast throws.
            val activity = ActivityUtils.getActivity(context) as HostActivity

            // A supplied owner takes priority for the ViewModel store; the scene, when present, is
            // the lifecycle owner for observation.
            val viewModel = if (viewModelStoreOwner != null) {
                ViewModelProvider(viewModelStoreOwner!!).get(RecommendHashTagViewModel::class.java)
            } else {
                ViewModelProviders.of(activity).get(RecommendHashTagViewModel::class.java)
            }

            // The LiveData has to exist before observe is called on it.
            if (viewModel.searchResult == null) {
                viewModel.searchResult = MutableLiveData()
            }
            viewModel.searchResult.observe(scene ?: activity, this)
            holder = RecommendHashTagHolder(viewModel)
            val challengePresenter = ChallengeSugPresenter().apply {
                bindModel(DefaultItemConfig())
                itemListener = HashTagItemListener(this@ChallengeListController)
            }
            presenter = SugPresenterHolder(challengePresenter)
        }
    }

    // 0 shows the placeholder, 1 (failure) and 2 (no results) hide the view, 3 shows the results
    fun updateState(state: Int) {
        // The adapter is reassigned only when it differs from the current one; any state other
        // than 0–3 changes nothing.
        when (state) {
            0 -> {
                if (recyclerView!!.adapter != placeholderAdapter) {
                    recyclerView!!.adapter = placeholderAdapter
                }
                ViewUtils.setVisibility(this, 0)
            }
            1, 2 -> {
                if (recyclerView!!.adapter != placeholderAdapter) {
                    recyclerView!!.adapter = placeholderAdapter
                }
                ViewUtils.setVisibility(this, 8)
            }
            3 -> {
                if (recyclerView!!.adapter != challengeAdapter) {
                    recyclerView!!.adapter = challengeAdapter
                }
                ViewUtils.setVisibility(this, 0)
            }
        }
    }

    fun initViews() {
        // This inflates into the view itself; the recycler view is then looked up from that
        // layout.
        ViewUtils.inflate(R.layout.d9u, ViewUtils.getLayoutInflater(context), this)

        this.recyclerView = findViewById(R.id.j2d)
        recyclerView!!.layoutManager = object : LinearLayoutManager(context) {}

        placeholderAdapter = TenItemPlaceholderAdapter()
        // The click and select listeners wrap this controller, and the adapter gets the shared
        // challenges list.
        challengeAdapter = ChallengeListAdapter(challenges, LoadingItemClickListener(this), LoadingItemSelectListener(this))
    }

    private fun getInitEventListener() {
        initEvent.value
    }

    /**
     * Reading the lazy value runs its empty initializer once, on the first attach.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getInitEventListener()
    }

    fun setItemBackgroundColor(color: Int) {
        index = color
    }

    fun setOnHashTagItemClickListener(listener: ChallengeListener<in ChallengeItem>?) {
        onHashTagItemClickListener = listener
    }
}

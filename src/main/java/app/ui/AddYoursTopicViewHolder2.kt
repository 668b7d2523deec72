/*
 * Builds the AddYours topic header. It makes the group visible, loads the dice Lottie file and
 * sets up a horizontal topic list with a one-sided edge fade and spacing. It then asks the topic
 * repo for cached topics, attaches animation listeners at 1.5x speed and observes recommend info
 * for the container's lifecycle. selectedIndex uses -1 for no selection and is reset on every
 * attach and detach.
 */
package app.ui

import Y.AnimatorAdapterListener
import Y.AnimatorCallbackListener
import Y.TopicObserver
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * AddYours topic holder.
 * Sets up the dice animation and the hot topic list.
 */
class AddYoursTopicViewHolder2(
    val groupView: ViewGroup,
    val container: AbilityContainer,
) : BaseTextHandler(container) {

    val modelSource = container.modelSource
    var selectedModel: AddYoursStickerModel? = null
    /**
     * Topic lists are keyed by category, and the map starts empty.
     */
    var topicsByType: Map<TopicCategory, List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic>> = emptyMap()
    lateinit var animationView: LottieAnimationView
    lateinit var recyclerView: FadingEdgeRecyclerView2
    var selectedIndex = -1

    override fun onDetach() { selectedIndex = -1 }
    override fun onAttach() { selectedIndex = -1 }

    init {
        ViewUtils5.setVisibility(0, groupView)

        // --- Lottie animation init ---
        animationView = groupView.findViewById(R.id.fhf)
        animationView.setAnimation("effect_dice_lottie.json")

        // --- RecyclerView init ---
        val rv = groupView.findViewById<FadingEdgeRecyclerView2>(R.id.a8u)
        recyclerView = rv
        // The 10 dp fade goes on the second edge under RTL and on the first edge otherwise, and
        // the other edge gets 0.
        if (RtlUtils4.isRtl(rv.context)) {
            rv.setHorizontalFadeStrengths(0f, DpConverter2.dp2px(10))
        } else {
            rv.setHorizontalFadeStrengths(DpConverter2.dp2px(10), 0f)
        }
        val layoutManager = LinearLayoutManager(rv.context)
        // 0 is LinearLayoutManager.HORIZONTAL.
        layoutManager.setOrientation(0)
        rv.layoutManager = layoutManager
        rv.adapter = HotTopicAdapter(this, rv)
        rv.addItemDecoration(SpacingDecoration2(rv, 0))

        // Fetch cached topics
        container.abilityState?.topicRepo()?.fetchCachedAYTopics(AwS570S0100000_8(this, 254))

        // Animation callbacks
        animationView.apply {
            // A speed of 1.5 plays the dice animation at one and a half times normal rate.
            speed = 1.5f
            addAnimatorListener(AnimatorAdapterListener(this@AddYoursTopicViewHolder2, 7))
            ViewUtils5.addListener(this, AnimatorCallbackListener(this, 0))
        }

        // Observe recommend info
        container.lifecycleOwner.let { owner ->
            container.abilityState?.recommendInfo()?.observe(owner, TopicObserver(this, 6))
        }
    }
}

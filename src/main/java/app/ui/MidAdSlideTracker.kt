/*
 * Tracks which feed item is selected and, as the user moves between long videos and their
 * post-roll ads, updates shared per-aid maps and notifies registered listeners. All state lives in
 * this singleton, and each map is keyed by an aid string or, for creativeAwemes, by a creative id.
 * onVideoSelected compares the new selection with the stored currentPosition and currentAweme and
 * runs the long-video, slide-away or same-position branch that applies. It records the new
 * selection only at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.midad.IMidAdCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracker for mid-roll ad slide events and state management.
 */
object MidAdSlideTracker {
    // ====== 广告状态管理 ======

    @JvmField val creativeAwemes = HashMap<String, Aweme>()
    /**
     * A non-null entry for a long video's aid is logged as hasShownPostRollAdsBefore when it is
     * selected.
     */
    @JvmField val awemeById = HashMap<String, Aweme>()
    @JvmField val postRollAwemes = HashMap<String, Aweme>()

    @JvmField val lastShownTimes = HashMap<String, Long>()
    /**
     * Filled only through markBlocked; nothing in this object removes entries.
     */
    @JvmField val blockedAids = HashSet<String>()
    @JvmField val postRollShownFlags = HashMap<String, Boolean>()
    /**
     * Read here only for logging; an aid's entry is removed when its long video, or that video's
     * post roll, is slid away.
     */
    @JvmField val shownInCurrent = HashMap<String, Boolean>()
    @JvmField val dislikedAids = HashMap<String, Boolean>()
    /**
     * Set true once a long video is left; isRewind reports false for null or unknown aids.
     */
    @JvmField val rewindAids = HashMap<String, Boolean>()

    @JvmField var currentAweme: Aweme? = null
    /**
     * Starts at -1, so the first selection at any real position counts as a position change.
     */
    @JvmField var currentPosition = -1
    @JvmField var adCellHolder: SimPlayer? = null
    @JvmField var midAdCellRef: WeakReference<IMidAdCellAbility>? = null

    /**
     * Copy-on-write, so a listener may add or remove listeners during a forEach without a
     * ConcurrentModificationException; each loop walks a snapshot.
     */
    @JvmField val listeners = CopyOnWriteArrayList<MidAdListener>()

    // ====== 初始化 ======

    @JvmField val enableMidAdLazy = LazyFactory.lazy(MidAdEnableSupplier())
    /**
     * Decides whether leaving a long video blocks its aid and sets its post-roll flag; the
     * supplier runs on the first value read.
     */
    @JvmField val enablePostRollLazy = LazyFactory.lazy(PostRollEnableSupplier())

    /**
     * Only ever reset to false in the code shown.
     */
    @JvmField var postRollShown = false

    // ====== 查询接口 ======

    @JvmStatic
    fun getPostRollAweme(id: String?): Aweme? = id?.let { postRollAwemes[it] }
    @JvmStatic
    fun getCreativeAweme(id: String?): Aweme? = id?.let { creativeAwemes[it] }
    @JvmStatic
    fun getAwemeById(id: String?): Aweme? = id?.let { awemeById[it] }
    @JvmStatic
    fun isRewind(aid: String?): Boolean = aid?.let { rewindAids[it] } ?: false

    // ====== 状态更新接口 ======

    @JvmStatic
    fun markBlocked(aid: String?) {
        aid?.let { blockedAids.add(it) }
    }

    // ====== 核心方法：视频选择 ======

    @JvmStatic
    fun onVideoSelected(position: Int, newAweme: Aweme?) {
        // A null aweme or a null aid returns before any update, so the previous selection stays
        // current.
        if (newAweme == null) return

        val oldAweme = currentAweme
        val oldAid = oldAweme?.aid
        val newAid = newAweme.aid ?: return

        // 长视频选择
        if (AdCheckUtils.isLongVideo(newAweme)) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("[onLongVideoSelect] isShownInCurrent=")
                    .append(shownInCurrent[newAweme.aid] ?: false)
                    .append(", isRewind=")
                    .append(isRewind(newAweme.aid))
                    .append(", hasShownPostRollAdsBefore=")
                    .append(getAwemeById(newAweme.aid) != null)
                    .append(", dislike=")
                    .append(dislikedAids[newAweme.aid] ?: false)
            )

            // Fires on every long-video selection, including reselection at the same position,
            // before any transition handling.
            listeners.forEach { it.onLongVideoSelected(newAweme) }
        }

        // 滑走场景
        if (currentPosition != position && oldAid != null && oldAid != newAid) {
            // Reached only when both position and aid change, e.g. position 3 to 4 with aid A to
            // B. A long video and a post roll are handled separately, because the post roll's
            // state is kept under its linked long video.
            if (AdCheckUtils.isLongVideo(currentAweme)) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("[onViewHolderSelected] long video slide away, long video=")
                        .append(currentAweme?.aid)
                )

                shownInCurrent.remove(oldAid)
                rewindAids[oldAid] = true

                if (enablePostRollLazy.value) {
                    markBlocked(oldAid)
                    postRollShown = false
                    postRollShownFlags[oldAid] = true
                }

                listeners.forEach { it.onLongVideoAway(oldAid) }

            } else if (AdCheckUtils.isPostRoll(currentAweme)) {
                // With no linked long video found, this skips the post roll cleanup; currentPosition
                // and currentAweme are still updated below.
                val linkedAweme = creativeAwemes[currentAweme?.awemeRawAd?.creativeIdStr]
                // The post roll's raw ad creativeIdStr is the key into creativeAwemes, which
                // yields the long video it belongs to.
                val linkedAid = linkedAweme?.aid
                if (linkedAid != null) {
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                            .append("[onViewHolderSelected] post roll slide away, long video=")
                            .append(linkedAid)
                            .append(", post roll=")
                            .append(currentAweme?.aid)
                    )

                    shownInCurrent.remove(linkedAid)
                    rewindAids[linkedAid] = true
                    postRollShown = false

                    // Listeners get the post roll's own aid, while the map updates above use the
                    // linked long video's aid.
                    listeners.forEach { it.onPostRollAway(oldAid) }
                }
            }
        }

        // 同一位置切换
        if (currentPosition == position) {
            // Same position means one cell swapped content in place. The position-changed branch
            // above is then skipped, so at most one of the two transition blocks runs.
            if (AdCheckUtils.isLongVideo(currentAweme) && AdCheckUtils.isPostRoll(newAweme)) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("[onViewHolderSelected] long video -> post roll, long video=")
                        .append(currentAweme?.aid)
                        .append(", post roll=")
                        .append(newAweme.aid)
                )

                if (enablePostRollLazy.value) {
                    markBlocked(oldAid)
                    postRollShown = false
                    oldAid?.let { postRollShownFlags[it] = true }
                }

                // onPostRollEnter receives the aid of the long video being replaced, not the post
                // roll's.
                oldAid?.let { id -> listeners.forEach { it.onPostRollEnter(id) } }

            } else if (AdCheckUtils.isPostRoll(currentAweme) && AdCheckUtils.isLongVideo(newAweme)) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("[onViewHolderSelected] post roll -> long video, post roll=")
                        .append(currentAweme?.aid)
                        .append(", long video=")
                        .append(newAweme.aid)
                )

                oldAid?.let { listeners.forEach { it.onPostRollToLong(newAid) } }
            }
        }

        // Written last, because every branch above reads the previous position and aweme.
        currentPosition = position
        currentAweme = newAweme
    }
}

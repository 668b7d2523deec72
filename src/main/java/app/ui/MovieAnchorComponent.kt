/*
 * Movie anchor shown as a bookmark view with a collect button, a subtitle and a click that opens
 * the movie page. onCreateView inflates the view, wires collect toggling through the presenter,
 * wraps the click listener and builds the subtitle from the year and IMDb rating in the struct's
 * extra JSON. setupView syncs the collect state from the presenter and installs an
 * AnchorCollectOnListener. onInteractionEvent applies favorite changes that arrive as events for
 * the same movie ID. Ad items send "othershow" and "otherclick" events tagged movie_anchor/refer.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

class MovieAnchorComponent : AnchorBaseComponent<AnchorCheckCallback, AnchorBookmarkView>(),
    GiftEventListener2 {
    var collectListener: AnchorCollectOnListener? = null

    /**
     * For ads, a show event is logged here. onCreateView logs the same event again when the view
     * is built.
     */
    override fun bindData(data: ParamsBuilder) {
        super.bindData(data)
        if (aweme!!.isAd) {
            val event = AdEventFactory2.create("draw_ad", "othershow", aweme!!.awemeRawAd)
            event.withTag("movie_anchor", "refer")
            event.send()
        }
    }

    /**
     * The callback receives a flag. When it is false, it simulates a tap on the favorite icon, so
     * the view's own click handling toggles the collect state.
     */
    override fun createAnchorSpec(): AnchorMobConfig {
        return AnchorMobConfig {
            if (!it) {
                bookmarkView!!.getFavoriteIconView()!!.performClick()
            }
            Unit
        }
    }


    /**
     * Removes this component's previous collect listener before creating one for the new view. A
     * collect state the presenter holds for this ID overrides isCollectedAnchor. When both are
     * null, the view's state is left unchanged.
     */
    override fun setupView(aco: AnchorBookmarkView) {
        setBindCallback { bookmarkView = aco }
        getPresenter().removeListener(collectListener)
        EventBus17.register("collect", this)
        // 刷新状态（收藏状态由复用管理提供）
        val id = getPresenter().getCollectId(mStruct)
        var finalCollected: Boolean? = getPresenter().isCollectedAnchor(mStruct)
        aco.setId(id)
        if (getPresenter().getCollectState(id) != null) {
            finalCollected = getPresenter().getCollectState(id)
        }
        if (finalCollected != null) {
            aco.updateCollectedState(finalCollected)
        }
        collectListener = AnchorCollectOnListener(aco)
        getPresenter().setListener(collectListener)
        EventBus17.unregister("collect", this)
    }

    /**
     * Ignores its arguments and only reports the struct as loaded. The cast throws
     * ClassCastException if the presenter is of another type.
     */
    public override fun refreshItem(data: AnchorContext, aco: AnchorBannerView, curComponent: AnchorComponent) {
        (getPresenter() as AnchorCollectPresenter).onAnchorLoaded(mStruct)
    }

    override fun onClickAnchor(view: View, data: ParamsBuilder) {
        super.onClickAnchor(view, data)
        if (aweme!!.isAd) {
            val event = AdEventFactory2.create("draw_ad", "otherclick", aweme!!.awemeRawAd)
            event.withTag("movie_anchor", "refer")
            event.send()
        }
    }

    override fun onCreateView(
        root: ViewGroup, parent: Dialog, data: ParamsBuilder,
        anchorHeight: Int
    ): View? {
        // Without a struct, no view is inflated and null is returned.
        if (mStruct == null) return null
        val aco = ViewUtils5.inflate(
            ViewUtils5.inflaterFor(root.context), R.layout.d1z, null as ViewGroup?, false
        ) as AnchorBookmarkView
        bookmarkView = aco
        // bookmarkView was just set to aco, so this reapplies aco's own collected value.
        aco.setCollected(if (bookmarkView != null) bookmarkView!!.collected else false)
        setupView(aco)
        aco.setButtonOnClickListener {
            getPresenter().toggleCollect(root.context, mStruct)
        }
        val movieClickListener = View.OnClickListener {
            AnchorUtils.openMovieAnchorPage(mStruct, data)
        }
        // The optional ClickListenerWrapper sits inside TrackingClickListener, so tracking runs on
        // the outermost layer.
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(movieClickListener) else movieClickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.injectViewListener(aco)
        }
        aco.setOnClickListener(trackingListener)
        // 年份 + 评分
        var year = 0
        var rating = 0.0
        try {
            val json = JSONObject(mStruct!!.extra)
            year = json.optInt("year", 0)
            rating = json.optDouble("imdb_rating", 0.0)
        } catch (e: JSONException) {
            // extra 解析失败时保持默认值
        }
        var subtitle: String
        // The rating is truncated to one decimal, so 7.86 becomes 7.8. With the RTL check on and
        // both values present, the result is "7.8 IMDb · 2020". Otherwise it is "2020 · IMDb 7.8",
        // "IMDb 7.8" with only a rating, "2020" with only a year, or empty with neither.
        if (RtlUtils6.isEnabled() && rating > 0.0 && year != 0) {
            val sb = TextBuilder3()
            subtitle = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((rating * 10).toInt() / 10.0).append(" IMDb · ").append(year))
            sb.append(subtitle)
            subtitle = sb.content.toString()
        } else if (rating > 0.0) {
            subtitle = if (year != 0) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(year).append(" · IMDb ").append((rating * 10).toInt() / 10.0))
            } else {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IMDb ").append((rating * 10).toInt() / 10.0))
            }
        } else {
            subtitle = if (year != 0) year.toString() else ""
        }
        aco.setSubTitle(subtitle)
        root.addView(aco)
        if (aweme!!.isAd) {
            val event = AdEventFactory2.create("draw_ad", "othershow", aweme!!.awemeRawAd)
            event.withTag("movie_anchor", "refer")
            event.send()
        }
        return aco
    }

    /**
     * Returns a new, unbound instance; no state is carried over.
     */
    override fun clone(): AnchorItem {
        return MovieAnchorComponent()
    }

    override fun type(): Int {
        return AnchorType4.ANCHOR_MOVIETOK.getTYPE()
    }

    /**
     * Acts only when the event's movieID equals the bookmark's ID. "favorite" and
     * "cancel_favorite" update both the listener and the presenter's stored state, and any other
     * type is ignored.
     */
    override fun onInteractionEvent(event: Js2NativeEvent) {
        if (bookmarkView != null) {
            val movieId = bookmarkView!!.getMovieId()
            if (movieId != null) {
                if (movieId == event.data?.getString("movieID")) {
                    val interactionType = event.data?.getString("interactionType")
                    if (interactionType != null) {
                        when (interactionType) {
                            "favorite" -> {
                                if (collectListener != null) collectListener!!.onCollectChanged(
                                    movieId,
                                    true
                                )
                                getPresenter().setCollectState(true, movieId)
                            }

                            "cancel_favorite" -> {
                                if (collectListener != null) collectListener!!.onCollectChanged(
                                    movieId,
                                    false
                                )
                                getPresenter().setCollectState(false, movieId)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

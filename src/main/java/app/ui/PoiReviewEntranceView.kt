/*
 * A rating card inviting the user to review the POI tied to a video. onFinishInflate finds the
 * child views and wires close, area-click, star and show tracking; bindData then fills name, id
 * and headline from the video and an optional JSON entrance object. goReviewPostPage opens the
 * review page with whatever bindData stored, and when the rate-star flag is on it schedules a star
 * reset half a second later. Touching the rating bar cancels that pending reset.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.s
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONException
import org.json.JSONObject

class PoiReviewEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), PoiStarCardView {

    lateinit var tvPoiName : TuxTextView  // 店铺名
    lateinit var btnClose : TuxIconView // 关闭按钮
    lateinit var poiRating : RatingInputBarWithListeners
    var starSelectedAction: (() -> Unit)? = null
    var closeAction: (()-> Unit)? = null
    var currentAweme : Aweme? = null
    lateinit var tvHead : TuxTextView
    var poiName:String ?= null
    var poiId:String ?= null
    /**
     * Parsed in bindData; when null the headline falls back to the profile default text and
     * review_config falls back to eligibleExtraInfo.
     */
    var reviewEntranceObject: PoiReviewsApi.PoiReviewEntrance? = null
    var ivPoiIcon: TuxIconView? = null
    var eligibleExtraInfo: String? = null
    var collectInfo: String? = null
    var incentiveType: String? = null
    var enterFrom: String? = null
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the runnable posted by
     * goReviewPostPage.
     */
    val resetStarRunnable: Runnable = Runnable { resetStar() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit views must be found here before bindData or resetStar use them, or access
        // throws.
        tvPoiName = findViewById(R.id.z_n)
        btnClose = findViewById(R.id.kws)
        poiRating = findViewById(R.id.qmd)
        tvHead = findViewById(R.id.d45)
        ivPoiIcon = findViewById(R.id.lah)
        val tuxIconView = ivPoiIcon
        if (tuxIconView != null) {
            val service = ServiceManager.get().getService<IPoiService>(IPoiService::class.java)
            // The IPoiService instance is cast to IPoiAnchorService; the cast throws if the
            // service does not implement both.
            val iconRes = (service as IPoiAnchorService).getIconResByABExp(true)
            val iconDrawableBuilder = IconDrawableBuilder().apply {
                this.iconRes = iconRes
                this.colorAttr = R.attr.e7
            }
            tuxIconView.setTuxIcon(iconDrawableBuilder)
        }

        btnClose.bindClick {
            closeAction?.invoke()
        }

        // The card body gets a click listener only when this setting is 1 or 2; any other value
        // leaves it without one.
        if (SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "poi_write_review_enlarge_area", false) == 1
            || SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "poi_write_review_enlarge_area", false) == 2
        ) {
            setOnClickListener {
                goReviewPostPage(0, "click_area")
            }
        }

        poiRating.setOnValueSelectedListener(StarSelectedHandler(this))

        background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.dp(8)
            strokeColorRes = R.attr.du
            defaultColorRes = R.attr.du
        }.build(context)

        // Each show logs poiId and enterFrom as bound at that moment, with empty strings for
        // missing values; collect info is taken from the video, not from the collectInfo field.
        ViewClickUtils.observeShow(this@PoiReviewEntranceView) {
            PoiQualityTracker.trackShow(
                poiId ?: "", enterFrom ?: "", currentAweme?.poiDataStruct?.collectInfo ?: "",
                eligibleExtraInfo ?: ""
            )
        }

        if (PoiWriteReviewRateStarFlag.isPoiWriteReviewRateStarOptEnabled()) {
            // Returning false lets the bar still handle the touch while the pending reset is
            // dropped, so a fresh selection is not cleared.
            poiRating.setOnTouchListener { _, _ ->
                removeCallbacks(resetStarRunnable)
                false
            }
        }
    }

    override fun resetStar() {
        poiRating.setValue(0)
    }

    override fun observeCardClose(block: () -> Unit) {
        closeAction = block
    }

    override fun observeStarSelected(block: () -> Unit) {
        starSelectedAction = block
    }

    override fun bindData(
        aweme: Aweme?,
        extraInfo: String?,
        collectInfo: String?,
        enterFrom: String?,
        postEntranceObjectString: String?,
    ) {
        // 同一个视频无需重复绑定
        if (aweme?.aid == this@PoiReviewEntranceView.currentAweme?.aid) {
            // Comparison is on aid, and null equals null: a first bind whose aweme or aid is null
            // matches the initial null and returns here.
            return
        }

        currentAweme = aweme
        eligibleExtraInfo = extraInfo
        // An explicit collectInfo wins; otherwise the video's own collect info is used.
        this@PoiReviewEntranceView.collectInfo = collectInfo ?: aweme?.poiDataStruct?.collectInfo
        this@PoiReviewEntranceView.enterFrom = enterFrom

        if (!postEntranceObjectString.isNullOrBlank()) {
            try {
                // Without the service or its Gson, entrance stays null and the default headline is
                // used.
                val service = pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java)
                val gson = service?.gson
                val entrance = if (service != null && gson != null) {
                    gson.fromJson(
                        postEntranceObjectString,
                        PoiReviewsApi.PoiReviewEntrance::class.java
                    )
                } else {
                    null
                }
                this@PoiReviewEntranceView.reviewEntranceObject = entrance
                val jsonString = entrance?.extraInfo
                if (jsonString != null) {
                    // extraInfo is itself a JSON string; optString does not throw on a missing
                    // incentive_type key.
                    val jsonObject = JSONObject(jsonString)
                    incentiveType = jsonObject.optString("incentive_type")
                }
            } catch (e: s) {
                println("JSON 解析失败: ${e.message}")
                e.logError()
            } catch (e: JSONException) {
                println("JSON 解析失败: ${e.message}")
                e.logError()
            }
        } else {
            println("postReviewEntrance 字符串为空，无需转换。")
        }

        // Without an aweme, poiName and poiId keep their previous values.
        currentAweme?.apply {
            poiName = poiDataStruct?.poiName
            tvPoiName.text = poiName ?: ""
            poiId = poiDataStruct?.poiId
        }

        // The entrance title is used only when its template is non-empty; otherwise, or with no
        // entrance, the profile default text is shown.
        val richText = if (reviewEntranceObject == null) {
            PoiReviewWritingEntrance.getEntranceText(PoiReviewSource.PROFILE)
        } else {
            if (reviewEntranceObject?.title?.template.isNotNullOrEmpty()) {
                RichTextBuilder(context).apply { append(reviewEntranceObject?.title) }
                    .result
            } else {
                PoiReviewWritingEntrance.getEntranceText(PoiReviewSource.PROFILE)
            }
        }
        tvHead.text = richText
    }

    fun goReviewPostPage(star: Int, enterMethod: String) {
        // Without a bound poiId nothing opens and no reset is scheduled.
        val poiId = poiId ?: return
        // 打开写点评页面
        ServiceManager.get().getService<IPoiService>(com.ss.android.ugc.aweme.poi_api.service.IPoiService::class.java).getPoiName("poi_review_post")?.let { url ->
            val sparkContext =
                SparkContext().apply {
                    setUrl(url)
                    putParam("poi_id", poiId)
                    putParam("poi_name", Uri.encode(poiName))
                    // withParam skips null values, where putParam would add them.
                    withParam("enter_from", enterFrom)
                    withParam("associated_video_id", currentAweme?.aid)
                    putParam("enter_method", enterMethod)
                    // review_config prefers the entrance object's extraInfo, then
                    // eligibleExtraInfo, then an empty string, URL-encoded.
                    putParam(
                        "review_config",
                        Uri.encode(
                            if (reviewEntranceObject?.extraInfo.isNotNullOrEmpty()) reviewEntranceObject?.extraInfo
                            else eligibleExtraInfo ?: ""
                        )
                    )
                    putParam("collect_info", Uri.encode(collectInfo ?: ""))
                    // post_source is always 2 here; review_star is the star passed in, 0 from the
                    // area click.
                    putIntParam(2, "post_source")
                    putIntParam(star, "review_star")
                }
            SparkLauncher(context, sparkContext).launch()
        }

        // This runs even when getPoiName gives null and no page opened.
        if (PoiWriteReviewRateStarFlag.isPoiWriteReviewRateStarOptEnabled()) {
            postDelayed(resetStarRunnable, 500L)
        }
    }

    /**
     * Scoped to this view so only its page parameters get the null-skipping put.
     */
    internal fun SparkContext.withParam(key: String, value: String?) {
        value?.let { putParam(key, it) }
    }
}

/*
 * Routes clicks from feed items to one of five handlers chosen by kind. These handlers open an
 * AIGC ad label page in a webview and log it, open a story's external link, or show sharer
 * information. Each handler casts owner and payload to the type its caller supplied, and url
 * carries the link or the sharer argument. The external link handler either follows an in-app
 * redirect route or shows the owner's dialog fragment, then reports the show.
 */
package Y

import X.ActivityResolver2
import X.AigcLabelProvider
import X.EventTracker43
import X.ParamsBuilder
import X.PlayerManager2
import X.SocialBlobDecoder
import X.ViewClickThrottle2
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2.StoryExternalLinkComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * Click listener shared by several feed views; [kind] selects the handler that runs.
 */
open class ACListenerS51S1200000_11(
  @JvmField var owner: Any?,
  @JvmField var url: String?,
  @JvmField var payload: Any?,
  @JvmField val kind: Int
) : View.OnClickListener {

  companion object {
    @JvmStatic
    fun clickAigcLabel(`$this`: ACListenerS51S1200000_11, it: View?) {
      SmartRouter.buildRoute((`$this`.owner as AigcLabelProvider).context, "aweme://webview")
      .let {
        // A null url returns before the route opens or the event is logged; kind 1 has no such
        // check and passes url through as it is.
        val url = `$this`.url ?: return
        it.withParam("url", url)
        it.open()
        val map = ParamsBuilder().apply {
          val itemVideoParams = `$this`.payload as VideoItemParams
          // The label type is read through the item's raw ad, and the raw ad or its label may be
          // absent.
          putNullableInt(itemVideoParams.aweme.awemeRawAd?.adAigcLabel?.mobEventType(), "aigc_ads_label_type")
          putInt(1, "label_clicked")
        }.params
        EventTracker43.trackEventAll("click_aigc_ads_label", map)
      }
    }

    @JvmStatic
    fun clickAigcLabelAlt(`$this`: ACListenerS51S1200000_11, it: View?) {
      SmartRouter.buildRoute((`$this`.owner as CommerceVideoDelegateKt).context, "aweme://webview")
      .let {
        it.withParam("url", `$this`.url)
        it.open()
        val map = ParamsBuilder().apply {
          val awemeRawAd = `$this`.payload as AwemeRawAd?
          putNullableInt(awemeRawAd?.adAigcLabel?.mobEventType(), "aigc_ads_label_type")
          putInt(1, "label_clicked")
        }.params
        EventTracker43.trackEventAll("click_aigc_ads_label", map)
      }
    }

    @JvmStatic
    fun clickExternalLink(`$this`: ACListenerS51S1200000_11, it: View?) {
      // A throttled click stops here, before the player is released or anything is logged.
      if (ViewClickThrottle2.isThrottled(it)) return
      PlayerManager2.getInstance().release()
      val this_ = `$this`.owner as StoryExternalLinkComponent
      // The logged link falls back to an empty string when url is null.
      val sanitized = `$this`.url ?: ""
      val map = ParamsBuilder().apply {
        put("external_content_link", sanitized)
        put("event_type", "click")
      }.params
      EventTracker43.trackEventAll("external_open_link", map)
      // The link to follow comes from the item's decoded social blob, not from url. A missing
      // blob, anchor or address becomes an empty string, which fails the prefix test and leads to
      // the dialog path.
      SocialBlobDecoder.decodeSocialModel(
        (`$this`.payload as VideoItemParams).aweme
      )
      .socialBlob?.attribution_link_story_anchor_blob
        ?.link_address
      .let {
        it ?: ""
      }
      .let { link ->
        if (link.startsWith("aweme://roma_redirect/")) {
          this_.context_2
            ?.let {
              SmartRouter.buildRoute(it, link)
                .open()
            }
        } else {
          val service = pluggableSpi(IDetailFeedSafService::class.java)
          // The safety service decides whether the dialog is hosted by the cell's fragment.
          if (service != null &&
            service.resolveFragment(this_.getItemState().cellParams?.hostFragment) != null
          ) {
            // Shows the dialog on the host fragment's child manager and reports show at once; the
            // early return keeps the report at the end from running a second time.
            this_.getItemState().cellParams
              ?.hostFragment
              ?.childFragmentManager
              ?.let {
                this_.dialogFragment
                  ?.show(it, "")
              }
            StoryExternalLinkComponent
              .reportAction("show")
            return
          }
          // When the safety service is absent or resolves no fragment, the dialog goes on the
          // activity resolved from context_2. If any step is null nothing is shown, but show is
          // still reported.
          this_.context_2
            ?.let { ActivityResolver2.resolveActivity(it) }
            ?.supportFragmentManager
            ?.let {
              this_.dialogFragment
                ?.show(it, "")
            }
        }
      }
      // Both the redirect branch and the activity branch reach this line, so every unthrottled
      // click reports show exactly once.
      StoryExternalLinkComponent
        .reportAction("show")
    }

    /**
     * Kinds 3 and 4 run the same code. The payload must be a View, and its R.id.gl7 lookup result,
     * possibly null, goes to showSharerInfo with url.
     */
    @JvmStatic
    fun clickSharer(`$this`: ACListenerS51S1200000_11, it: View?) {
      (`$this`.owner as VideoExposeSharerInformationAssem)
        .showSharerInfo(
          (`$this`.payload as View)
            .findViewById(R.id.gl7),
          `$this`.url
        )
    }

    @JvmStatic
    fun clickSharerAlt(`$this`: ACListenerS51S1200000_11, it: View?) {
      (`$this`.owner as VideoExposeSharerInformationAssem)
        .showSharerInfo(
          (`$this`.payload as View)
            .findViewById(R.id.gl7),
          `$this`.url
        )
    }
  }

  final override fun onClick(v: View?) {
    when (this.kind) {
      0 -> clickAigcLabel(this, it = v)
      1 -> clickAigcLabelAlt(this, it = v)
      2 -> clickExternalLink(this, it = v)
      3 -> clickSharer(this, it = v)
      // A kind outside 0 to 4 matches no branch and is ignored.
      4 -> clickSharerAlt(this, it = v)
    }
  }
}

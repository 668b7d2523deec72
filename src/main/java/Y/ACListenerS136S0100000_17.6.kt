/*
 * Routes clicks from many views through one View.OnClickListener class: each instance carries an
 * integer that picks a static handler in the companion object, and an untyped target that the
 * handler casts to the type it needs. The onClick method only dispatches, and each handler does
 * its own cast. A target of the wrong type for its index therefore throws ClassCastException at
 * click time, not at construction. The companion's handlers include one that opens a donation
 * popup and logs a click event, one that passes a barrage item's schema to the action handler
 * service, one that invokes a Boolean callback with true, and two that cancel a LiveDialog. No
 * state is shared between handlers beyond the listener's own target field.
 */
package Y

import android.view.View
import app.ui.BroadcastCacheEvent
import app.ui.DonationStickerView2
import app.ui.LiveEventFactory
import Y.ServiceLocator
import app.ui.ShareReporter
import app.ui.StringBuilderUtils
import app.ui.VideoBarragePlayer
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.decoration.NewDonationSchemaSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.functions.Function1
import org.json.JSONObject

class ACListenerS136S0100000_17(@JvmField val index: Int, @JvmField var target: Any?) : View.OnClickListener {
    // index selects which click handler runs; target is the object that handler works on
    override fun onClick(view: View) {
        // The when has no else branch, so an index outside 0 to 173 makes a click do nothing
        // rather than throw.
        when (index) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            2 -> `onClick$2`(this, view)
            3 -> `onClick$3`(this, view)
            4 -> `onClick$4`(this, view)
            5 -> `onClick$5`(this, view)
            6 -> `onClick$6`(this, view)
            7 -> `onClick$7`(this, view)
            8 -> `onClick$8`(this, view)
            9 -> `onClick$9`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            12 -> `onClick$12`(this, view)
            13 -> `onClick$13`(this, view)
            14 -> `onClick$14`(this, view)
            15 -> `onClick$15`(this, view)
            16 -> `onClick$16`(this, view)
            17 -> `onClick$17`(this, view)
            18 -> `onClick$18`(this, view)
            19 -> `onClick$19`(this, view)
            20 -> `onClick$20`(this, view)
            21 -> `onClick$21`(this, view)
            22 -> `onClick$22`(this, view)
            23 -> `onClick$23`(this, view)
            24 -> `onClick$24`(this, view)
            25 -> `onClick$25`(this, view)
            26 -> `onClick$26`(this, view)
            27 -> `onClick$27`(this, view)
            28 -> `onClick$28`(this, view)
            29 -> `onClick$29`(this, view)
            30 -> `onClick$30`(this, view)
            31 -> `onClick$31`(this, view)
            32 -> `onClick$32`(this, view)
            33 -> `onClick$33`(this, view)
            34 -> `onClick$34`(this, view)
            35 -> `onClick$35`(this, view)
            36 -> `onClick$36`(this, view)
            37 -> `onClick$37`(this, view)
            38 -> `onClick$38`(this, view)
            39 -> `onClick$39`(this, view)
            40 -> `onClick$40`(this, view)
            41 -> `onClick$41`(this, view)
            42 -> `onClick$42`(this, view)
            43 -> `onClick$43`(this, view)
            44 -> `onClick$44`(this, view)
            45 -> `onClick$45`(this, view)
            46 -> `onClick$46`(this, view)
            47 -> `onClick$47`(this, view)
            48 -> `onClick$48`(this, view)
            49 -> `onClick$49`(this, view)
            50 -> `onClick$50`(this, view)
            51 -> `onClick$51`(this, view)
            52 -> `onClick$52`(this, view)
            53 -> `onClick$53`(this, view)
            54 -> `onClick$54`(this, view)
            55 -> `onClick$55`(this, view)
            56 -> `onClick$56`(this, view)
            57 -> `onClick$57`(this, view)
            58 -> `onClick$58`(this, view)
            59 -> `onClick$59`(this, view)
            60 -> `onClick$60`(this, view)
            61 -> `onClick$61`(this, view)
            62 -> `onClick$62`(this, view)
            63 -> `onClick$63`(this, view)
            64 -> `onClick$64`(this, view)
            65 -> `onClick$65`(this, view)
            66 -> `onClick$66`(this, view)
            67 -> `onClick$67`(this, view)
            68 -> `onClick$68`(this, view)
            69 -> `onClick$69`(this, view)
            70 -> `onClick$70`(this, view)
            71 -> `onClick$71`(this, view)
            72 -> `onClick$72`(this, view)
            73 -> `onClick$73`(this, view)
            74 -> `onClick$74`(this, view)
            75 -> `onClick$75`(this, view)
            76 -> `onClick$76`(this, view)
            77 -> `onClick$77`(this, view)
            78 -> `onClick$78`(this, view)
            79 -> `onClick$79`(this, view)
            80 -> `onClick$80`(this, view)
            81 -> `onClick$81`(this, view)
            82 -> `onClick$82`(this, view)
            83 -> `onClick$83`(this, view)
            84 -> `onClick$84`(this, view)
            85 -> `onClick$85`(this, view)
            86 -> `onClick$86`(this, view)
            87 -> `onClick$87`(this, view)
            88 -> `onClick$88`(this, view)
            89 -> `onClick$89`(this, view)
            90 -> `onClick$90`(this, view)
            91 -> `onClick$91`(this, view)
            92 -> `onClick$92`(this, view)
            93 -> `onClick$93`(this, view)
            94 -> `onClick$94`(this, view)
            95 -> `onClick$95`(this, view)
            96 -> `onClick$96`(this, view)
            97 -> `onClick$97`(this, view)
            98 -> `onClick$98`(this, view)
            99 -> `onClick$99`(this, view)
            100 -> `onClick$100`(this, view)
            101 -> `onClick$101`(this, view)
            102 -> `onClick$102`(this, view)
            103 -> `onClick$103`(this, view)
            104 -> `onClick$104`(this, view)
            105 -> `onClick$105`(this, view)
            106 -> `onClick$106`(this, view)
            107 -> `onClick$107`(this, view)
            108 -> `onClick$108`(this, view)
            109 -> `onClick$109`(this, view)
            110 -> `onClick$110`(this, view)
            111 -> `onClick$111`(this, view)
            112 -> `onClick$112`(this, view)
            113 -> `onClick$113`(this, view)
            114 -> `onClick$114`(this, view)
            115 -> `onClick$115`(this, view)
            116 -> `onClick$116`(this, view)
            117 -> `onClick$117`(this, view)
            118 -> `onClick$118`(this, view)
            119 -> `onClick$119`(this, view)
            120 -> `onClick$120`(this, view)
            121 -> `onClick$121`(this, view)
            122 -> `onClick$122`(this, view)
            123 -> `onClick$123`(this, view)
            124 -> `onClick$124`(this, view)
            125 -> `onClick$125`(this, view)
            126 -> `onClick$126`(this, view)
            127 -> `onClick$127`(this, view)
            128 -> `onClick$128`(this, view)
            129 -> `onClick$129`(this, view)
            130 -> `onClick$130`(this, view)
            131 -> `onClick$131`(this, view)
            132 -> `onClick$132`(this, view)
            133 -> `onClick$133`(this, view)
            134 -> `onClick$134`(this, view)
            135 -> `onClick$135`(this, view)
            136 -> `onClick$136`(this, view)
            137 -> `onClick$137`(this, view)
            138 -> `onClick$138`(this, view)
            139 -> `onClick$139`(this, view)
            140 -> `onClick$140`(this, view)
            141 -> `onClick$141`(this, view)
            142 -> `onClick$142`(this, view)
            143 -> `onClick$143`(this, view)
            144 -> `onClick$144`(this, view)
            145 -> `onClick$145`(this, view)
            146 -> `onClick$146`(this, view)
            147 -> `onClick$147`(this, view)
            148 -> `onClick$148`(this, view)
            149 -> `onClick$149`(this, view)
            150 -> `onClick$150`(this, view)
            151 -> `onClick$151`(this, view)
            152 -> `onClick$152`(this, view)
            153 -> `onClick$153`(this, view)
            154 -> `onClick$154`(this, view)
            155 -> `onClick$155`(this, view)
            156 -> `onClick$156`(this, view)
            157 -> `onClick$157`(this, view)
            158 -> `onClick$158`(this, view)
            159 -> `onClick$159`(this, view)
            160 -> `onClick$160`(this, view)
            161 -> `onClick$161`(this, view)
            162 -> `onClick$162`(this, view)
            163 -> `onClick$163`(this, view)
            164 -> `onClick$164`(this, view)
            165 -> `onClick$165`(this, view)
            166 -> `onClick$166`(this, view)
            167 -> `onClick$167`(this, view)
            168 -> `onClick$168`(this, view)
            169 -> `onClick$169`(this, view)
            170 -> `onClick$170`(this, view)
            171 -> `onClick$171`(this, view)
            172 -> `onClick$172`(this, view)
            173 -> `onClick$173`(this, view)
        }
    }

    companion object {
        @JvmStatic
        fun `onClick$95`(listener: ACListenerS136S0100000_17, view: View) {
            // The cast has no null or type check, so this handler requires target to be a non-null
            // DonationStickerView2.
            val donationStickerView = listener.target as DonationStickerView2
            var schema: String?
            val returnDonationSchema = NewDonationSchemaSetting.getValue()
            // Without a data channel there is no room to read, so the click does nothing; the same
            // happens when the schema setting is empty or the channel holds no Room.
            val dataChannel = donationStickerView.dataChannel
            if (dataChannel != null) {
                val room2 = dataChannel.get(RoomChannel::class.java) as Room?
                if (returnDonationSchema.isNotEmpty() && room2 != null) {
                    // The organization id is filled lazily from the decoration's JSON content, and
                    // only while anchorText is still empty. For example, content
                    // {"organization_id":"42"} sets anchorText to "42", and content without that
                    // key sets it to the empty string through optString's fallback. runCatching
                    // swallows malformed JSON or any other failure, leaving anchorText as it was
                    // so the popup still opens.
                    runCatching {
                        if (donationStickerView.anchorText.isEmpty()) {
                            val sticker = donationStickerView.decoration
                            if (sticker != null && sticker.content != null) {
                                donationStickerView.anchorText = JSONObject(sticker.content)
                                    .optString("organization_id", "")
                            }
                        }
                    }
                    // The share URL comes from the room owner and is normalised below before it
                    // goes into the query.
                    val shareUrl = ShareReporter.shareUrl(room2.owner)
                    val schemaBuilder = UriProtector.parse(returnDonationSchema).buildUpon()
                        .appendQueryParameter("item_type", "2")
                        .appendQueryParameter("item_id", "" + room2.id)
                        .appendQueryParameter("organization_id", donationStickerView.anchorText)
                        .appendQueryParameter("use_bg_image", "1")
                        .appendQueryParameter(
                            "share_url",
                            if (!shareUrl.startsWith("https", false))
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(shareUrl))
                            else shareUrl
                        )
                        .appendQueryParameter("enter_from", "live_donation_sticker")
                        .appendQueryParameter("enable_edit_tooltip_for_uncustomized_fundraiser", "1")
                        .build()
                    // The inner address is nested as the url parameter of a popup schema.
                    // appendQueryParameter percent-encodes it, so its own query string stays
                    // inside that one parameter instead of merging with the popup's parameters.
                    // The remaining parameters set the popup's layout, height and mask.
                    schema = UriProtector.parse("aweme://webview_popup")
                        .buildUpon()
                        .appendQueryParameter("hide_nav_bar", "1")
                        .appendQueryParameter("use_spark", "1")
                        .appendQueryParameter("show_loading", "1")
                        .appendQueryParameter("should_full_screen", "1")
                        .appendQueryParameter("allow_webview_gesture", "1")
                        .appendQueryParameter("variable_height", "100%")
                        .appendQueryParameter("height", "70%")
                        .appendQueryParameter("webview_scroll_first_when_expanded", "1")
                        .appendQueryParameter("show_mask", "1")
                        .appendQueryParameter("mask_bg_color", "00000080")
                        .appendQueryParameter("url", schemaBuilder.toString())
                        .build().toString()
                    // Hands the finished popup schema and the sticker view's context to the hybrid
                    // container service, with null as the third argument.
                    ServiceLocator.getService(IHybridContainerService::class.java).createSparkContext(
                        donationStickerView.context,
                        schema,
                        null
                    )
                    // The organization model is null when the decoration is null or gives no
                    // model; in that case NGO_name below is logged as an empty string.
                    val stickerView = donationStickerView.decoration?.getOrganizationModel()
                    val data: MutableMap<String, Any> = HashMap()
                    // is_anchor is sent as the string "1" or "0", not as a boolean.
                    data["is_anchor"] = if (BroadcastCacheEvent.isAnchor(donationStickerView.dataChannel)) "1" else "0"
                    data["NGO_name"] = stickerView?.name ?: ""
                    data["position"] = "donation_sticker"
                    // The click is logged only on the same path that opened the popup, so an early
                    // exit above also skips this event.
                    val event = LiveEventFactory.createEvent("livesdk_donation_icon_click")
                    event.putAllParams(data)
                    // The host setting chooses which of two provider labels goes into the
                    // powered_by parameter.
                    val hostSetting = ServiceLocator.getService(
                        IHostSetting::class.java
                    )
                    val key: String = "powered_by"
                    val value: String =
                        if (hostSetting.enableDonationPercentService()) "percent" else "tiltify"
                    event.appendParam(value, key)
                    // The data channel logs are attached after all parameters and before the two
                    // send calls, so both calls see the complete event.
                    event.setDataChannelLogs(donationStickerView.dataChannel)
                    event.sendLiveDetail()
                    event.eventLogger()
                }
            }
        }

        /**
         * Acts only when the barrage container view has a context and the model's schema passes
         * BroadcastCacheEvent.hasText. The schema string is passed unchanged to the action handler
         * service, which decides what it opens.
         */
        @JvmStatic
        fun `onClick$96`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.target as VideoBarragePlayer).let {
                val context = it.containerView.context
                if (context != null && BroadcastCacheEvent.hasText(it.model.schema)) {
                    ServiceLocator.getService(IActionHandlerService::class.java).handle(context, it.model.schema)
                }
            }
        }

        /**
         * Here target is a nullable callback taking a Boolean: a null target makes the click a
         * no-op, otherwise the callback runs with true. The generic cast is unchecked, so only a
         * target that is not a Function1 at all fails the cast.
         */
        @JvmStatic
        fun `onClick$97`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.target as Function1<Boolean, Unit>?)?.invoke(true)
        }

        /**
         * Cancels the dialog and then notifies its dialogListener; onClick$99 cancels without that
         * notification.
         */
        @JvmStatic
        fun `onClick$98`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.target as LiveDialog).let { dialog ->
                dialog.cancel()
                // The listener runs after cancel() returns, and only if one is set; a null
                // dialogListener just skips the notification.
                dialog.dialogListener?.onCancel()
            }
        }

        /**
         * Plain cancel of the target dialog, with no dialogListener callback, unlike onClick$98;
         * the target must be a non-null LiveDialog.
         */
        @JvmStatic
        fun `onClick$99`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.target as LiveDialog).cancel()
        }
    }
}

/*
 * When the shoot button is clicked, this resolves a sticker struct from the restriction and, if it
 * finds one, sends a record event for the aweme through the host with an AddYourRecordParam. The
 * entry source comes from the hosting activity's intent and falls back to the panel's feed
 * parameter. The whole run sits between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.detail.component.biz.AddYoursBottomShootComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFollowStatus

internal class AddYoursShootClickCoroutine(
    private val restriction: Restriction,
    private val component: AddYoursBottomShootComponent,
    private val aweme: Aweme,
    private val host: RecordHost
) {
    suspend fun run() {
        TraceLogger.begin("AddYoursBottomShootComponent@4a05.clickButton\$1")
        // Only the two struct-bearing restriction kinds produce a struct. The sticker-id kind
        // looks up the struct by id when it carries none, and any other kind gives null.
        val struct = when (restriction) {
            is Restriction.RestrictionWithStruct -> restriction.struct
            is Restriction.RestrictionWithStickerId ->
                restriction.struct ?: AwemeEventFactory.getStickerStruct(restriction.id)
            else -> null
        }
        val activity = component.panelContext.fragment?.activity
        val intent = activity?.intent
        // Reading the extra is guarded, so a failed intent read leaves enteredFrom null instead of
        // aborting the click.
        val enteredFrom = try {
            intent?.getStringExtra("add_yours_enter_from_before_detail_page")
        } catch (e: Exception) {
            null
        }
        // With no struct, no event is sent, but the trace still ends.
        struct?.let {
            AwemeEventFactory.sendRecord(
                host,
                aweme,
                AddYourRecordParam(
                    it,
                    false,
                    false,
                    enteredFrom
                        ?: component.panelContext.feedParam?.hotEnterMethod,
                    "add_yours",
                    "detail_page_shoot",
                    getFollowStatus(aweme)
                        .toString(),
                    true,
                    restriction.kind != 1,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    aweme.addYoursInfoStruct?.videoSource,
                    null,
                    null,
                    null,
                    true,
                    false
                )
            )
        }
        TraceLogger.end("AddYoursBottomShootComponent@4a05.clickButton\$1")
    }
}

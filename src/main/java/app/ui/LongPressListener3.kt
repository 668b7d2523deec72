/*
 * Handles a long press by running one of five actions chosen by kind, each casting the single
 * captured target to the type that kind expects. Every handled kind returns true, which reports
 * the press as consumed, while an unknown kind returns false. The actions open a share panel, copy
 * a bio email and show a toast, show a long-press sheet, run a callback, or trigger a scene
 * handler followed by a translation.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedEmptyPageCell
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import com.ss.android.ugc.aweme.tars.business.TarsSceneConfig
import com.ss.android.ugc.profile.business.ad.platform.BioEmailData
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAEmailProtocol
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderSignatureTranslationComponent
import com.ss.android.ugc.tiktok.lite.R

class LongPressListener3(target: Any?, val kind: Int) :
    View.OnLongClickListener {
    var captured0: Any? = target

    override fun onLongClick(view: View?): Boolean {
        return when (kind) {
            0 -> onLongClick0(this, view)
            1 -> onLongClick1(this, view)
            2 -> onLongClick2(this, view)
            3 -> onLongClick3(this, view)
            4 -> onLongClick4(this, view)
            else -> false
        }
    }

    private fun onLongClick0(listener: LongPressListener3, view: View?): Boolean {
        return listener.run {
            // If no activity can be found from the cell's context, the panel is skipped but the
            // press still counts as handled.
            val activity = ActivityFinder.findActivity((captured0 as FriendsFeedEmptyPageCell).itemView.context)
            if (activity != null) {
                ShareServiceHolder.instance.openPanel(activity, "FRIENDS_TAB")
            }
            true
        }
    }

    private fun onLongClick1(listener: LongPressListener3, view: View?): Boolean {
        return listener.run {
            val protocol = captured0 as BioStructuralBAEmailProtocol
            // A missing data object or email becomes an empty string, which the isEmpty check
            // below treats as nothing to copy.
            val bioEmail = (protocol.data as BioEmailData?)?.bioEmail ?: ""
            if (!TextUtils.isEmpty(bioEmail) && protocol.getContext() != null) {
                // Copy failures are reported instead of thrown, so the toast below still appears.
                try {
                    ClipboardHelper.copyText(
                        bioEmail,
                        bioEmail,
                        protocol.getContext(),
                        findCert(
                            "bpea-profile_copy_bio_email",
                            1476399110,
                        ),
                    )
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
            // The toast is shown in every case, even when the email was empty and nothing was
            // copied.
            val toast = ToastBuilder(
                (captured0 as BioStructuralBAEmailProtocol).getContext(),
            )
            toast.setMessage(R.string.egs)
            toast.show()
            true
        }
    }

    private fun onLongClick2(listener: LongPressListener3, view: View?): Boolean {
        // view is force-unwrapped, so this kind requires a non-null view; the sheet is opened with
        // the view's own context.
        return listener.run {
            (captured0 as RecSwipeViewModel)
                .showLongPressSheet(view!!.context, view)
            true
        }
    }

    private fun onLongClick3(listener: LongPressListener3, view: View?): Boolean {
        // captured0 must be a no-argument function; it runs once per long press.
        return listener.run {
            (captured0 as Function0<Unit>).invoke()
            true
        }
    }

    private fun onLongClick4(listener: LongPressListener3, view: View?): Boolean {
        // The scene handler runs only if the config value, its scene, the loaded
        // TarsSharedInterface and the returned handler are all non-null; any null ends the chain
        // silently. The translation action then runs regardless.
        return listener.run {
            (ConfigHolder.configValue.value as TarsSceneConfig?)
                ?.let { it.scene }
                ?.let { scene ->
                    pluggableSpi(TarsSharedInterface::class.java)
                        ?.let { it as TarsSharedInterface }
                        ?.getSceneHandler(scene, null)
                        ?.let { it.handle(null) }
                }
            (captured0 as ProfileHeaderSignatureTranslationComponent)
                .onTranslateAction(ActionType.LONG_PRESS)
            true
        }
    }

}

/*
 * Drives the title bar of the cut screen: it inflates the layout, finds the back button and the
 * title text, and once the activity exists adjusts its top margin for the status bar. It
 * subscribes to four fields of the title bar state, which set the back button's visibility, the
 * title text and the title's visibility, and clear the title's compound drawables. When the new
 * video pipeline flag is on, a global layout listener limits the title to half the screen width.
 * Back clicks trigger the activity's back press, and title clicks ask the cut view model's
 * presenter to start the next activity.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoTitleBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoTitleBarFragment : BaseScene(), JediViewHost {

    var cutVideoViewModel: CutVideoViewModel? = null

    var titleBarViewModel: CutVideoTitleBarViewModel? = null

    var titleText: TextView? = null

    var backButton: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils2.inflate(inflater, R.layout.esb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = requireViewById(R.id.kq5) as ImageView

        titleText = requireViewById(R.id.yd6) as TextView
        titleText!!.setBackgroundResource(R.drawable.a7q)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        cutVideoViewModel = SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        titleBarViewModel = SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoTitleBarViewModel::class.java)

        // Outside immersive mode the parent is assumed to use FrameLayout params, and the margin
        // is 25 dp plus the status bar height. In immersive mode the margin is only the status bar
        // height, and parents using other param types are left unchanged.
        if (!cutVideoViewModel!!.isImmersiveMode()) {
            val params = mView.layoutParams as FrameLayout.LayoutParams
            params.topMargin =
                DensityUtils.dpToPx(
                    25F,
                    mActivity
                ).toInt()
            params.topMargin += ScreenUtils.getStatusBarHeight(mActivity)
            ViewUtils2.applyLayoutParams(mView, params)
        } else {
            if (mView.layoutParams is LinearLayout.LayoutParams) {
                val params = mView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = ScreenUtils.getStatusBarHeight(mActivity)
                ViewUtils2.applyLayoutParams(mView, params)
            } else if (mView.layoutParams is FrameLayout.LayoutParams) {
                val params = mView.layoutParams as FrameLayout.LayoutParams
                params.topMargin = ScreenUtils.getStatusBarHeight(mActivity)
                ViewUtils2.applyLayoutParams(mView, params)
            }
        }

        selectNonNullSubscribe(
            titleBarViewModel!!,
            CutVideoTitleBarState::titleEventA,
            SubscribeConfig()
        ) {
            backButton?.visibility = if (it) View.VISIBLE else View.GONE
        }

        selectNonNullSubscribe(
            titleBarViewModel!!,
            CutVideoTitleBarState::titleEventB,
            SubscribeConfig()
        ) {
            titleText?.text = it
        }

        selectNonNullSubscribe(
            titleBarViewModel!!,
            CutVideoTitleBarState::titleEventC,
            SubscribeConfig()
        ) {
            // The emitted value is ignored; every emission removes all four compound drawables
            // from the title.
            titleText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        selectNonNullSubscribe(
            titleBarViewModel!!,
            CutVideoTitleBarState::titleEventD,
            SubscribeConfig()
        ) {
            titleText?.apply {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        if (cutVideoViewModel!!.getPipelineConfig().battleUserInfo.newVideoPipelineExtraModel.isNewVideoPipelineEnabled) {
            // The listener stays registered and runs on every layout pass. Once the title is
            // narrowed, for example to 1080/2 = 540 px, its width no longer exceeds the limit, so
            // later passes leave it as it is.
            ViewUtils2.addOnGlobalLayoutListener(mView.viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener {
                titleText?.apply {
                    val maxWidth = mActivity.resources.displayMetrics.widthPixels / 2
                    if (width > maxWidth) {
                        layoutParams = layoutParams.apply {
                            width = maxWidth
                        }
                    }
                }
            })
        }

        ViewUtils2.setImageClickListener(backButton!!, View.OnClickListener {
            requireActivity().onBackPressed()
        })

        ViewUtils2.setTextClickListener(titleText!!, View.OnClickListener {
            // Nothing happens if the cut view model or its presenter is null.
            val presenter = cutVideoViewModel?.getPresenter()
            presenter?.startNextActivity()
        })
    }
}

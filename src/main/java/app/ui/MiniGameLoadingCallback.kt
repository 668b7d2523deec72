package app.ui

import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.tiktok.lite.R

class MiniGameLoadingCallback(val fragment: MiniGameFragment) : MiniGameCallback {
    override fun onLoadStateChanged(isLoading: Boolean) {
        fragment.setStatisticsLayer(isLoading)
        fragment.updateVconsoleVisibility()
    }

    override fun onPageReady() {
    }

    override fun isNativeGameReady(): Boolean {
        return fragment.isReloadPending
    }

    override fun updateLoadingViews(isLoading: Boolean) {
        // Both views are looked up from the root view when either cached reference is null. The
        // result, which may be null, is cached back on the fragment.
        var loadingLayout = fragment.loadingLayout
        var vconsoleIcon = fragment.vconsoleIcon
        if (loadingLayout == null || vconsoleIcon == null) {
            val rootView = fragment.rootView
            if (rootView == null) {
                loadingLayout = null
            } else {
                loadingLayout = rootView.findViewById<FrameLayout>(R.id.nw1)
            }
            fragment.loadingLayout = loadingLayout

            val rootView2 = fragment.rootView
            if (rootView2 == null) {
                vconsoleIcon = null
            } else {
                vconsoleIcon = rootView2.findViewById<ImageView>(R.id.nw0)
            }
            fragment.vconsoleIcon = vconsoleIcon
        }
        // 0 is View.VISIBLE and 8 is View.GONE. In debug mode a loading state shows both views
        // before any other rule is checked.
        if (NativeGameDebugConfig.isDebugEnabled() && isLoading) {
            val layout = fragment.loadingLayout
            if (layout != null) {
                ViewUtils.setLayoutVisibility(0, layout)
            }
            val icon = fragment.vconsoleIcon
            if (icon != null) {
                ViewUtils.setImageVisibility(0, icon)
                return
            }
            return
        }
        val schemaData = fragment.schemaData
        // A missing schema counts as not a native game.
        if (schemaData == null || schemaData.isNativeGame != true) {
            val layout = fragment.loadingLayout
            if (layout != null) {
                ViewUtils.setLayoutVisibility(8, layout)
            }
            val icon = fragment.vconsoleIcon
            if (icon != null) {
                ViewUtils.setImageVisibility(8, icon)
            }
        }
        // Production client keys always hide the loading views
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val liveData = viewModel.metaLiveData
            if (liveData != null) {
                val response = liveData.value as NetworkResponse<*>?
                if (response != null) {
                    val metaResp = response.data as MinisMetaResp?
                    if (metaResp != null) {
                        val clientKeyType = metaResp.clientKeyType
                        // The stored key type is an int compared with the enum ordinal, so
                        // reordering ClientKeyType changes which keys match.
                        val ordinal = ClientKeyType.CLIENT_KEY_TYPE_PROD.ordinal
                        if (clientKeyType != null && clientKeyType == ordinal) {
                            val layout = fragment.loadingLayout
                            if (layout != null) {
                                ViewUtils.setLayoutVisibility(8, layout)
                            }
                            val icon = fragment.vconsoleIcon
                            if (icon != null) {
                                ViewUtils.setImageVisibility(8, icon)
                                return
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when none of the returns above fired; the views then follow the loading
        // state.
        if (isLoading) {
            val layout = fragment.loadingLayout
            if (layout != null) {
                ViewUtils.setLayoutVisibility(0, layout)
            }
            val icon = fragment.vconsoleIcon
            if (icon != null) {
                ViewUtils.setImageVisibility(0, icon)
                return
            }
            return
        }
        val layout = fragment.loadingLayout
        if (layout != null) {
            ViewUtils.setLayoutVisibility(8, layout)
        }
        val icon = fragment.vconsoleIcon
        if (icon != null) {
            ViewUtils.setImageVisibility(8, icon)
        }
    }
}

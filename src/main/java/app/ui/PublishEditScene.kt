/*
 * Shows the publish-edit screen, with its dependencies taken from the supplied DI container. It
 * inflates a ConstraintLayout root and wires a close button that closes the scene. It then pushes
 * the whole root down by the status bar height. Its JediViewHost members all resolve to the scene
 * itself, and withState hands the view model's current state straight to the block.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class PublishEditScene(
    override val diContainer: DiContainer,
) : SceneHost6(), JediViewHost, DiContainerOwner {
    private lateinit var rootLayout: ConstraintLayout

    private val mModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    private val viewModel = lazyViewModel(EditPreviewApi2::class.java)

    private val uiConfig by lazy {
        PublishEditUiConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, sceneView: ViewGroup?, bundle: Bundle?): ViewGroup {
        // The inflated root is kept in rootLayout, which onViewCreated needs for the status bar
        // margin. Reading this lateinit field before onCreateView has run would throw.
        return (inflater.inflate(R.layout.fwy, sceneView, false) as ConstraintLayout)
            .also { rootLayout = it }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        requireViewById<ImageView>(R.id.bdt).apply {
            setImageResource(R.drawable.byu)
            setOnClickListener { close() }
        }

        val statusBarHeight = ScreenUtils.getStatusBarHeight(requireSceneContext())
        (rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusBarHeight
            rootLayout.layoutParams = this
        }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: ViewReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<IdentitySubscriber>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(viewModel: VM1, block: (S1) -> R): R =
        block(viewModel.bG2())
}

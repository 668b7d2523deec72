/*
 * Base class for preview card scenes. On activity creation it registers the edit logic and binds a
 * UI state contract. It routes the ExitPreview event to onDismissCallback and looks up the edit
 * callback in the feature logic container. On view creation it clips the card container to a 20 dp
 * rounded outline, caches the image container and tags the root view. Subclasses fill forwardMedia
 * and the target size.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.tiktok.lite.R

/** 预览卡片 Scene 的基类: 圆角裁剪、图片容器可见性切换、逻辑组件注入。
 */
abstract class AbstractCardScene : UserVisibleHintGroupScene() {

    /** 图片容器 (id=n40)。 */
    var imageContainer: View? = null

    var logicComponent: OnThisDayEditCallback? = null
    var contentMargin: Int = 0
    var forwardMedia: ForwardMedia? = null
    var targetWidth = 0
    var targetHeight = 0
    /** 设置到根 View 上的 tag */
    var placeholderTag: Int = 0

    var diContainer: DiContainer? = null

    /** 切换图片容器的可见性。*/
    fun setImageContainerVisible(visible: Boolean) {
        // Does nothing until onViewCreated has stored the image container.
        val view = imageContainer
        if (view != null) {
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerAlsLogic { OnThisDayEditLogic() }
        bindAlsContract<UIState, UIAction, UIEvent>(block = { UIState() })
        onEvent<UIEvent>(null) { _, data ->
            when (data) {
                is UIEvent.ExitPreview -> onDismissCallback?.invoke()
            }
        }

        // logicComponent stays null when the container field is null.
        val container = (this.findLogicContainer() as FeatureAlsLogicContainer).LLJILLL
        if (container != null) {
            logicComponent = container.get(null, OnThisDayEditCallback::class.java)
        }

    }

    var onDismissCallback: (() -> Unit)? = null

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardContainer = view.findViewById<View>(R.id.d3p)
        cardContainer.outlineProvider = RoundOutlineProvider(
            DisplayUtils.dpToPx(20.0, requireSceneContext())
        )
        cardContainer.clipToOutline = true

        imageContainer = findViewById(R.id.n40)

        // placeholderTag has to be assigned before the view is created, because later changes
        // never reach the tag.
        view.tag = placeholderTag
    }
}

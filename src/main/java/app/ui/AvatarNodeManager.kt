/*
 * Builds and keeps the child views shown inside an AvatarComponentView. The init block adds the
 * main avatar at the bottom and, when social avatar access is enabled, a social avatar layout
 * above it. bindNode picks a renderer from the type of the node's UI data. It then reuses the view
 * stored for the node's viewId, or creates, orders and inserts a new one, and records which view
 * currently stands for each node type. updateNodeSize and updateNodesSize later re-run the
 * renderer's style and size logic on the stored views.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import java.util.concurrent.ConcurrentHashMap

class AvatarNodeManager(
    private val avatarView: AvatarComponentView,
    private val avatar: AvatarView5,
    private val context: Context,
) {

    /**
     * 根据不同的 uiData 类型，创建挂载在[AvatarComponentView]内的节点 View 并调整其样式
     * [AvatarNodeRenderer]
     */

    // 获取支持的所有节点类型
    private val nodeTypes = AvatarTagRegistry.supportedNodeTypes.value

    // AvatarTextUIData 类型对应的 renderer
    private val lazyRenderer =
        lazy<AvatarNodeRenderer<*>> {
            // Created on first use and then shared by every text node bound through this manager.
            AvatarTextBinder()
        }
    /**
     * View created for each data viewId. A null entry is stored when no renderer matched, so the
     * next non-forced bindNode for that id goes down the create path again.
     */
    private val viewsById = hashMapOf<Int, View?>()
    /**
     * View currently standing for each node type. When a different view is bound for the same
     * type, the one held here is hidden, so at most one view per type is left visible by bindNode.
     */
    private val viewsByNodeType = hashMapOf<AddressCacheKey, View?>()

    /**
     * Looked up on the first read, which happens in init.
     */
    private val lazySocialAccess = lazy<SocialAvatarAccess?> {
        val res = SocialAvatarServiceImpl.socialAvatarAccess()
        res
    }

    /**
     * Child order matters: the main avatar goes to index 0 under everything else, and the optional
     * social avatar goes to index 1 directly above it.
     */
    init {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The main avatar and the social avatar are both centred in the component.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        val socialParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The tag key 1610612738 holds the node type; bindNode's insertion loop reads it to rank
        // existing children.
        socialParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // 添加主头像 View
        avatar.setTag(1610612738, AddressCacheKey.AVATAR)
        // index 传0点目的是将头像 View 添加到最底层
        avatarView.addView(avatar, 0, params)
        ViewVisibilityHelper.register(avatar)

        val socialAvatarRespectSizeEnum = lazySocialAccess.value
        // The social avatar is set up only when the access object exists and reports itself
        // enabled.
        if (socialAvatarRespectSizeEnum != null && socialAvatarRespectSizeEnum.isEnabled()) {
            // 首次使用时创建社交头像布局
            if (!avatarView.hasSocialLayout) {
                // Runs only while hasSocialLayout is false, so the layout is built once per
                // AvatarComponentView even if several managers are created for it.
                val socialContext = avatarView.context
                val attrs = avatarView.attrs
                val defStyleAttr = avatarView.defStyleAttr
                // The image is centred in the layout. The two labels are both pinned to the
                // image's bottom and centred on it, so they share one spot. The spinner is centred
                // and starts hidden.
                val layout = ConstraintLayout(socialContext)
                layout.id = R.id.v1f
                val imageView = SocialAvatarImageView(socialContext, attrs, defStyleAttr)
                imageView.id = R.id.v0y
                val imageParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                imageParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                imageParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layout.addView(imageView, imageParams)
                val firstLabelView = SocialAvatarLabelView(socialContext, attrs, defStyleAttr)
                firstLabelView.id = R.id.v19
                val firstLabelParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The labels refer to the image by its id, which is set above before the image is
                // added.
                firstLabelParams.bottomToBottom = R.id.v0y
                firstLabelParams.startToStart = R.id.v0y
                firstLabelParams.endToEnd = R.id.v0y
                layout.addView(firstLabelView, firstLabelParams)
                val secondLabelView = SocialAvatarLabelView(socialContext, attrs, defStyleAttr)
                secondLabelView.id = R.id.v0x
                val secondLabelParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                secondLabelParams.bottomToBottom = R.id.v0y
                secondLabelParams.startToStart = R.id.v0y
                secondLabelParams.endToEnd = R.id.v0y
                layout.addView(secondLabelView, secondLabelParams)
                val spinnerView = TuxIconView(socialContext, attrs, defStyleAttr)
                spinnerView.id = R.id.v0w
                // The spinner is a 14 dp square, converted to pixels and rounded.
                val spinnerSize = 14
                val spinnerParams = ConstraintLayout.LayoutParams(
                    PxConverter.roundPx(DpConverter.dp2px(spinnerSize)),
                    PxConverter.roundPx(DpConverter.dp2px(spinnerSize))
                )
                spinnerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                spinnerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                spinnerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                spinnerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                spinnerView.setIconRes(R.raw.icon_spinner_normal)
                spinnerView.setTintColor(R.attr.zb)
                ViewExt.setVisibility(spinnerView, View.GONE)
                layout.addView(spinnerView, spinnerParams)
                avatarView.socialLayout = layout
                avatarView.hasSocialLayout = true
            }
            // Added as the second child, just above the main avatar and below any node views
            // inserted later at higher indexes.
            avatarView.addView(avatarView.socialAvatar, 1, socialParams)
            // Tagged with the SOCIAL_AVATAR node type so the ordering loop in bindNode can rank it
            // like other nodes.
            avatarView.socialAvatar?.setTag(
                1610612738,
                AddressCacheKey.SOCIAL_AVATAR
            )
        }


        // createLayoutParams uses this id as the anchor for ALIGN_* rules when a node's position
        // is fixed to the avatar.
        avatar.id = -429227255
    }

    // 绑定指定 nodeType 的节点 View
    fun bindNode(
        nodeType: AddressCacheKey,
        // 某个 nodeType 下具体的节点数据
        data: AvatarNodeFullData,
        // 为 true 时总是新建节点 View，并先将其隐藏
        isChange: Boolean
    ) {
        // Ring and dot data share AvatarViewBinder, node specs use AvatarFrameBinder and text uses
        // the lazy text binder. Any other type gets no renderer, so nothing is bound or created.
        val viewId = data.viewId
        val uiData = data.config.holder.holder
        val renderer: AvatarNodeRenderer<*>? = when (uiData) {
            is AvatarRingUiData -> AvatarViewBinder.instance
            is AvatarDotUIData -> AvatarViewBinder.instance
            is AvatarNodeSpec -> AvatarFrameBinder.instance
            is AvatarTextUIData -> lazyRenderer.value
            else -> null
        }
        // Reuse happens only when the caller does not force a new view and a non-null view is
        // stored for this id.
        if (!isChange && viewsById[viewId] != null) {
            // 复用已有的节点 View
            val existingView = viewsById[viewId]
            if (existingView != null) {
                // Shows the view again if it was hidden earlier by a forced rebuild or by another
                // view taking over its node type.
                if (existingView.visibility != View.VISIBLE) {
                    ViewExt.updateVisibility(View.VISIBLE, existingView)
                }
                if (renderer != null) {
                    // Animation plays only when animations are enabled, at least one animation is
                    // configured, and this data asks for it. With animations enabled but an empty
                    // list, playAnimation is false.
                    val playAnimation = avatarView.config.baseConfig.animationEnabled &&
                        !avatarView.config.animationConfig.animations.isNullOrEmpty() &&
                        data.needAnimation
                    renderer.bind(existingView, existingView.context, avatarView, data, playAnimation)
                }
                // Cleared even when no renderer matched, so the same data never replays its
                // animation on a later rebind.
                data.needAnimation = false
            }
        } else {
            // With no renderer, nodeView stays null, and null is what gets stored for this viewId.
            val nodeView = renderer?.let {
                val view = avatarView
                // The layout spec comes only from an AvatarNodeActive holder. Its content factory
                // is used only when that spec is an AvatarNodeSpec.
                val layoutSpec = (data.config.holder as? AvatarNodeActive)?.layoutSpec
                val avatarSizeData = AvatarSizeHelper.fromView(view)
                val nodeSpec = (data.config.holder as? AvatarNodeActive)?.layoutSpec as? AvatarNodeSpec
                val contentView = nodeSpec?.factory?.invoke(context)
                // 需要时用 AvatarOutlineView 包裹内容 View
                val contentPair: Pair<View, View>? = if (nodeSpec != null && contentView != null) {
                    val isClickClip = nodeSpec.relativeSize != null
                    if (!isClickClip && !nodeSpec.wrapped) {
                        contentView to contentView
                    } else {
                        val outlineView = AvatarOutlineView(context)
                        outlineView.clipChildren = false
                        if (isClickClip) {
                            // createLayoutParams looks for this tag to subtract the inset between
                            // the outer view and its content from the margins.
                            outlineView.setTag(1610612736, "click_view_")
                        }
                        val contentParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // With no frameSize the content keeps WRAP_CONTENT, because applyFrameSize
                        // returns without changing the params.
                        AvatarNodeRenderer.applyFrameSize(contentParams, avatarSizeData, nodeSpec.frameSize)
                        contentParams.gravity = Gravity.CENTER
                        outlineView.addView(contentView, contentParams)
                        contentView to outlineView
                    }
                } else {
                    null
                }
                // 创建符合头像样式的 layout view
                val createAvatarViewInternal =
                    it.createView(context, contentPair?.second, layoutSpec)

                createAvatarViewInternal.apply {
                    val businessTag = data.businessTag
                    val nodeType = data.config.nodeType
                    // The node's view id is its data viewId, which is also the key used in
                    // viewsById.
                    id = data.viewId
                    if (data.contentDescription.isNotEmpty()) {
                        contentDescription = data.contentDescription
                    }
                    // Key 1610612737 stores the business tag, and key 1610612738 stores the node
                    // type used for ordering.
                    setTag(1610612737, businessTag)
                    setTag(1610612738, nodeType)

                    // The view is inserted before the first child whose type ranks later in
                    // nodeTypes, or at the end if there is none. With types ranked A, B, C and
                    // children tagged A and C, binding B gives index 1, between them. A type
                    // missing from nodeTypes gets -1, so it lands before the first child with a
                    // ranked tag.
                    val nodeTypeIndex = it.nodeTypes.indexOf(data.config.nodeType)
                    var identity = view.childCount

                    // 按节点类型的顺序找到插入位置
                    for ((idx, viewChild) in view.children.withIndex()) {
                        val cType = viewChild.getTag(1610612738)
                        if (it.nodeTypes.indexOf(cType) > nodeTypeIndex) {
                            identity = idx
                            break
                        }
                    }

                    // The renderer builds the layout params from the spec, the component's current
                    // avatar size and this node view.
                    view.addView(
                        this, identity, it.createLayoutParams(
                            layoutSpec, view, avatarSizeData, this@apply
                        )
                    )
                    // The creation callback runs only after the view is attached, and only when
                    // factory content exists and the layout spec is an AvatarNodeSpec.
                    if (contentPair != null && layoutSpec is AvatarNodeSpec) {
                        layoutSpec.onCreated?.invoke(
                            AvatarNodeCreateContext(view, contentPair.first, this, context)
                        )
                    }
                    // 更新节点 Holder 数据样式
                    it.bind(this, context, view, data, false)

                    // 强制新建时先隐藏
                    if (isChange && visibility != View.GONE) {
                        // A view built because of a forced change is bound without animation and
                        // hidden until something shows it.
                        ViewExt.updateVisibility(View.GONE, this)
                    }
                }
            }
            // Stored even when null.
            viewsById[viewId] = nodeView
            if (isChange) {
                // The forced path returns before the duplicate check, so the view previously held
                // for this type is left as it is while the new hidden view replaces it in the map.
                viewsByNodeType[nodeType] = viewsById[viewId]
                return
            }
        }

        /**
         * 处理同种 key 多次插入的情况
         */
        if (viewsByNodeType[nodeType] != null && viewsById[viewId] != null &&
            viewsByNodeType[nodeType] != viewsById[viewId]
        ) {
            // Hides the view previously held for this node type when a different view now takes
            // its place, whether the new one was reused or just created.
            val customView = viewsByNodeType[nodeType]
            if (customView != null && customView.visibility != View.GONE) {
                ViewExt.updateVisibility(View.GONE, customView)
            }
        }

        viewsByNodeType[nodeType] = viewsById[viewId]
    }

    /**
     * Uses the same mapping from data type to renderer as bindNode. A missing or null stored view
     * makes the refresh do nothing, because applyNodeStyle returns on null.
     */
    fun updateNodeSize(data: AvatarNodeFullData) {
        val viewId = data.viewId
        val config = data.config
        val uiData = config.holder.holder
        val renderer: AvatarNodeRenderer<*>? = when (uiData) {
            is AvatarNodeSpec -> AvatarFrameBinder.instance
            is AvatarRingUiData, is AvatarDotUIData -> AvatarViewBinder.instance
            is AvatarTextUIData -> lazyRenderer.value
            else -> null
        }

        renderer?.refreshNodeStyle(viewsById[viewId], avatarView, data)
    }

    /**
     * Refreshes the style and size of every cached node view, for example after the avatar size
     * changes.
     */
    fun updateNodesSize(
        cacheData: ConcurrentHashMap<AddressCacheKey, MutableList<AvatarNodeFullData>>
    ) {
        runCatching {
            // Each list is copied before iterating, so changes to the mutable lists during the
            // pass do not disturb the loop.
            cacheData.entries.forEach { entry ->
                entry.value.toList().forEach { fullData: AvatarNodeFullData ->
                    updateNodeSize(fullData)
                }
            }
        }.onFailure {
            // A failure is reported rather than thrown; nodes after the failing one are not
            // refreshed in this pass.
            ErrorReporter.report(
                "avatarNodeUIExecutor, updateNodesSize: error = $it"
            )
        }
    }
}

/*
 * Composable entry points that draw a painter inside a leaf layout node. The avatar variant wraps
 * its image in a remembered BitmapPainter and passes it to BitmapPainterContent.
 * BitmapPainterContent builds the modifier chain (optional description semantics, clipping, then
 * paint). It then emits a childless node that FillMeasurePolicy sizes to its maximum constraints.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.UiNode

/**
 * 使用给定的 [GearPainter] 绘制内容。
 *
 * @param badge 用于绘制内容的画笔。
 * @param text 内容的描述文本，用于无障碍服务。
 * @param modifier 应用于内容的 [Modifier2]。
 * @param alignment 可选的对齐参数。定义内容相对于传入组件边界的对齐方式。
 * 内容被裁剪到容器边界内。
 * @param style 可选的缩放策略，用于确定内容应如何相对于传入边界进行缩放。
 * @param alpha 在绘制 [badge] 时使用的透明度。
 * @param colorFilter 应用于 [badge] 的可选颜色过滤器。
 */
@Composable
fun BitmapPainterContent(
    badge: GearPainter,
    text: String?,
    modifier: Modifier2 = Modifier2.Companion,
    alignment: ComposeDefaults = Alignment4.Default,
    style: PointOperation = ContentScaleDefaults.Default,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter2? = null
) {
    // A non-null text adds semantics that set it as the description, without merging descendants;
    // a null text adds nothing to the chain.
    val conditional = if (text != null) {
        ClickHandler13.semantics(
            Modifier2.Companion, mergeDescendants = false, properties = {
                ClickHandler15.setDescription(text, it)
            })
    } else {
        Modifier2.Companion
    }

    // Clipping comes after the caller's modifier and the semantics, so the painted content cannot
    // draw outside the node's bounds.
    val clipped = Clip.clipToBounds(modifier.then(conditional))
    val painter: GearPainter =
        badge

    // The painter is drawn as the last element of the chain, with the given alignment, scale,
    // alpha and color filter.
    val painted = PainterModifiers.paint(clipped, painter, alignment, style, alpha, colorFilter, 2)

    // 创建无子元素的布局节点，并设置测量策略、组合局部值、修饰符与组合键哈希
    val composer = currentComposer
    val keyHash = CompositionHash.currentKeyHash(composer)
    val materialized = ModifierMaterializer.materialize(composer, painted)
    val localMap = composer.currentCompositionLocalMap
    val factory = UiNode.Constructor
    // The node can only be emitted through a NodeApplier; any other applier is reported through
    // invalidApplier first.
    if (composer.applier !is NodeApplier) {
        CompositionHash.invalidApplier()
    }
    composer.startReusableNode()
    // On the first composition the node is created from UiNode.Constructor; on recomposition the
    // existing node is reused.
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    // The measure policy, locals and materialized modifier go to the node through NodeUpdater on
    // every pass.
    NodeUpdater.set(composer, FillMeasurePolicy, UiNode.SetMeasurePolicy)
    NodeUpdater.set(composer, localMap, UiNode.SetLocalMap)
    NodeUpdater.set(composer, materialized, UiNode.SetModifier)
    val setKeyHash = UiNode.SetKeyHash
    // The key hash is remembered, and it is applied to the node only when inserting or when it
    // differs from the stored value, so repeated passes skip the update.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        composer.updateRememberedValue(keyHash)
        composer.apply(keyHash, setKeyHash)
    }
    composer.endNode()
}

/**
 * 使用给定的位图绘制内容。
 *
 * @param avatar 用于绘制内容的位图对象。
 * @param text 内容的描述文本，用于无障碍服务。
 * @param modifier 应用于内容的 [Modifier2]。
 * @param alignment 可选的对齐参数。定义内容相对于传入组件边界的对齐方式。
 * 内容被裁剪到容器边界内。
 * @param style 可选的缩放策略，用于确定内容应如何相对于传入边界进行缩放。
 * @param alpha 在绘制 [AvatarResult] 时使用的透明度。
 * @param filterQuality 当缩放应用于源图像时使用的过滤质量。
 */
@Composable
fun BitmapPainterContentFromAvatar(
    avatar: AvatarResult,
    text: String?,
    modifier: Modifier2 = Modifier2.Companion,
    alignment: CenterAlignment = Alignment4.Default,
    style: PointOperation = ContentScaleDefaults.Default,
    alpha: Float = 1.0f,
    filterQuality: Int = StartRestartGroup.DefaultQuality
) {
    // Keyed on avatar only: a new painter is built only when the avatar changes, so a changed
    // filterQuality alone leaves the existing painter as it was.
    val remember = androidx.compose.runtime.remember(avatar) {
        // Packs the width into the upper 32 bits and the height into the lower 32 bits; a 100 by
        // 50 avatar gives (100 shl 32) or 50.
        val size = (avatar.width.toLong() shl 32) or (
                avatar.height.toLong() and 0xFFFFFFFFL)
        BitmapPainter(avatar, 0L, size).also {
            it.filterQuality = filterQuality
        }
    }

    BitmapPainterContent(
        badge = remember,
        text = text,
        modifier = modifier,
        alignment = alignment,
        style = style,
        alpha = alpha,
        colorFilter = null
    )
}

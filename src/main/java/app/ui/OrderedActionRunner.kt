/*
 * A callable that runs two actions in an order picked by order. When appendSegment is true, it
 * adds a font span segment to the builder between the two actions. The span comes from
 * helper.createFontSpan with the given builder and textStyle.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle

/*
* 第一顺序操作 执行者
* */
class OrderedActionRunner(
    val order: Int, // 顺序，为 0 时先执行第一顺序操作
    private val firstAction: () -> Unit, // 第一顺序操作
    private val appendSegment: Boolean?, // 是否拼接
    private val helper: PriceComponentHelper, // 帮助器
    private val builder: SpannedTextBuilder, // 文本构建器
    private val textStyle: TextStyle, // 样式
    private val secondAction: () -> Unit, // 第二顺序操作
)  : ()->Unit {
    override fun invoke() {
        // Only order 0 runs firstAction first. Any other value, negative included, takes the
        // reversed path: secondAction, then the optional span, then firstAction.
        if (order == 0){
            firstAction()
            // A null appendSegment counts as false, and a null span from createFontSpan adds no
            // segment.
            if(appendSegment==true){
                helper.createFontSpan(builder, textStyle)?.let {
                    builder.addSegment(it)
                }
            }
            secondAction()
        }else{
            secondAction()
            if(appendSegment==true){
                helper.createFontSpan(builder, textStyle)?.let {
                    builder.addSegment(it)
                }
            }
            firstAction()
        }

    }
}

package app.ui;

import android.text.Spanned;
import android.util.Size;
import android.widget.TextView;

import java.util.Map;

/**
 * MarkdownSpanMeasurer定义了富文本span的测量接口
 * 用于计算span在给定约束下的实际渲染尺寸
 */
public interface MarkdownSpanMeasurer {
    
    /**
     * 测量span的渲染尺寸
     * 
     * @param textView TextView实例，用于获取样式信息
     * @param spanned 包含span的Spanned对象
     * @param span 要测量的span对象
     * @param availWidth 最大布局宽度
     * @param ctx 上下文信息
     * @return 包含测量结果的Size对象
     */
    Size measureSpan(TextView textView, Spanned spanned, MarkdownSpanRenderable span, int availWidth, Map<String, ?> ctx);
    
    /**
     * 获取span的布局规格
     * 
     * @return 布局规格
     */
    TakoWidget getLayoutSpec();
}

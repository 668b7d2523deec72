package app.ui;

import android.text.Spanned;
import android.widget.TextView;

/**
 * MarkdownSpanRenderable定义了自定义样式 markdown span 的渲染接口。
 */
public interface MarkdownSpanRenderable {
    
    /**
     * 渲染自定义 markdown span 到目标视图中
     * 
     * @param targetView 要渲染到的 TextView
     * @param spanned 要渲染的 Spanned 内容
     */
    void render(TextView targetView, Spanned spanned);
    
    /**
     * 释放渲染资源。
     */
    void onDetach();
    /**
     * reset the TextView
     */
    void reset(TextView targetView);

    /**
     * 获取span关联的DataType
     * 
     * @return span关联的DataType
     */
    String getDataType();
    
    /**
     * 获取span的key
     * 
     * @return span的key
     */
    String getSpanKey();
}

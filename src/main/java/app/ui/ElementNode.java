/*
 * Serializable, getter-only description of a template element: its type, meta, child elements and
 * actions, its attribute, style, props and active-style maps, and animation keyframe lists by
 * name. The annotation binds MynaTypeAdapterFactory as the adapter factory for this type.
 */
package app.ui;

import com.tiktok.myna.render.render.MynaElement;
import com.tiktok.myna.render.render.MynaTemplateMeta;
import com.tiktok.myna.render.render.elements.MynaTypeAdapterFactory;
import com.tiktok.myna.render.render.widget.animation.MynaAnimationKeyframe;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@TypeAdapterBinding(value = MynaTypeAdapterFactory.class)
public interface ElementNode extends Serializable {


    String getType();

    MynaTemplateMeta getMeta();

    List<MynaElement> getElements();

    Map<String, Action9> getAction();

    Map<String, Object> getAttr();

    Map<String, Object> getStyle();

    Map<String, Object> getProps();

    Map<String, Object> getActiveStyle();

    Map<String, List<MynaAnimationKeyframe>> getAnimations();
}

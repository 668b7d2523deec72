/*
 * Contract for the photo template editing view. It applies a template model with a completion
 * callback, replaces or updates the image on a page, updates the whole model, and switches pages
 * by index. It reports canvas and preview sizes, page count, selected index, text stickers, and
 * whether it is ready, animating or touchable. It toggles control visibility and editor
 * enablement, each with two flags.
 */
package app.ui;

import android.util.Size;
import android.view.ViewGroup;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

public interface PhotoTemplateEditView {
    void applyTemplate(NLEModel model, NLETemplateModel nleTemplateModel, OrderSubmitCallback4 callback);

    Size getCanvasSize();

    CreativeInfo getCreativeInfo2();

    ViewGroup.MarginLayoutParams getMarginParams();

    int getPageCount();

    Size getPreviewSize();

    EditorState3 getSceneModel();

    int getSelectedIndex();

    SingleImageData getSingleImageData();

    List<TextStickerModel> getTextStickers();

    boolean init();

    boolean isAnimating();

    boolean isReady();

    boolean isTouchEnabled();

    void replaceImage(int i, SingleImageData singleImageData, String str, NLEModel model);

    void setControlsVisible(boolean z, boolean z2);

    void setEditorEnabled(boolean z, boolean z2);

    void setModelListener(CanvasSettingsParams canvasSettingsParams);

    void setPageIndex(int i);

    void updateImage(int i, SingleImageData singleImageData, String str, NLEModel model);

    void updateModel(NLEModel model, String str, String str2);
}

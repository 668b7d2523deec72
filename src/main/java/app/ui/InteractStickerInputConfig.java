package app.ui;

import android.text.InputFilter;

import java.util.List;

/**
 * Input settings for an interactive sticker: editability, input filters, and the bars for edit and
 * preview.
 */
public interface InteractStickerInputConfig {

    /**
     * 是否允许编辑
     */
    boolean isEditable();

    /**
     * 输入框输入过滤
     */
    List<InputFilter> getInputFilters();

    HashTagBar getEditBar();

    HashTagBar getPreviewBar();
}

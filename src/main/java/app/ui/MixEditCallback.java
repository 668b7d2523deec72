package app.ui;

/**
 * View contract adding edit-mode switching and a selected-count update to ImagePickerBase.
 */
public interface MixEditCallback extends ImagePickerBase {
    /**
     * 设置编辑模式
     */
    void setEditMode(boolean isEdit);

    /**
     * 更新已选计数
     */
    void updateSelectedCount(int count);

    @Override
    String getSourceName();
}

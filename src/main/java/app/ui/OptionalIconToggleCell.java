/*
 * Its checked and enabled flags start false and change only through the Checkable3 setters. bind
 * reads them, along with title, separator and icon, from the item it is given rather than from
 * this instance. The layout id is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 作用：带有可选图标、标题和分隔线的列表单元，继承 BaseLayoutDelegate 并实现 Checkable3 接口，在 bind() 中把这些数据和选中、可用状态设置到单元视图上。
public final class OptionalIconToggleCell extends BaseLayoutDelegate implements Checkable3 {

    public final CharSequence title;

    public final Integer icon;

    public final boolean withSeparator;

    public final int layoutRes;

    public boolean checked;

    public boolean enabled;

    public OptionalIconToggleCell(final CharSequence title, final Integer icon, final boolean withSeparator) {
        this.title = title;
        this.icon = icon;
        this.withSeparator = withSeparator;
        this.layoutRes = R.layout.bfe;
        this.checked = false;
        this.enabled = false;
    }

    @Override
    public final void bind(BaseSheetItem sheetItem, ItemViewHolder21 itemViewHolder21) {
        // Items of another type leave the holder's view untouched, as does a layout without the
        // km4 cell view.
        if (sheetItem instanceof OptionalIconToggleCell) {
            final OptionalIconToggleCell cell = (OptionalIconToggleCell) sheetItem;
            if (cell != null) {
                final CellView cellView = (CellView) itemViewHolder21.itemView.findViewById(R.id.km4);
                if(cellView != null){
                    cellView.setTitle(cell.title);
                    cellView.setWithSeparator(cell.withSeparator);
                    // With a null icon, setIcon is not called at all. The Integer is unboxed only
                    // inside this check, so a null value never reaches the unboxing.
                    if(cell.icon != null){
                        final IconDrawableBuilder iconDrawable = new IconDrawableBuilder();
                        iconDrawable.iconRes = cell.icon;
                        cellView.setIcon(iconDrawable);
                    }
                    // Both flags are pushed together, reflecting their values at bind time.
                    cellView.setState(cell.checked, cell.enabled);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package app.ui;

//作用：定义了一个名为Checkable3的接口，其中声明了三个方法，用于查询是否被选中，并设置是否可用以及选中状态
public interface Checkable3 {
    //方法用于返回是否被选中
    public abstract boolean isChecked();
    //方法用于设置是否可用
    public abstract void setEnabled(boolean enabled);
    //方法用于设置选中状态
    public abstract void setChecked(boolean checked);
}

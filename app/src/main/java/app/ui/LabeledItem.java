package app.ui;

//LabeledItem 类表示带有标签的项目。它有两个属性：不可变的 label 和可修改的 note。构造函数将 label 初始化为给定的值
public class LabeledItem {

    public final String label;

    /**
     * The constructor never sets note, so it starts as null.
     */
    public String note;

    public LabeledItem(String label) {
        this.label = label;
    }
}

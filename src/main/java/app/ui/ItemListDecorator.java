package app.ui;

import java.util.List;

//作用：让用户自定义列表装饰器的逻辑，以满足特定的装饰需求
//用于装饰列表项的基类
public abstract class ItemListDecorator {

    //默认实现为空，子类可覆盖以实现特定的装饰逻辑
    public void applyHeaders(List<? extends ComponentSection> headers) {}

    //默认实现为空，子类可覆盖以实现特定的装饰逻辑
    public void applyItems(List<BaseSheetItem> items) {}
}

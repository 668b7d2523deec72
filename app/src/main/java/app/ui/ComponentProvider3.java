package app.ui;

/** 组件提供者接口 */
public interface ComponentProvider3 {
  /** 获取组件 */
  BaseRecordComponent getComponent();
}

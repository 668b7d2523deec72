/*
 * Contract for lifecycle stage keys; each reports its stage name.
 */
package app.ui;

public interface LifecycleStageType {
    String getStageName();  // 定义获取阶段名称的接口方法
}

package app.ui;

import android.text.InputFilter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 提及输入委托接口
 *
 * 职责：
 * 1. 定义提及输入的核心操作契约
 * 2. 管理输入状态和清理
 * 3. 创建用户选择相关的 Presenter
 */
public interface MentionInputDelegate {

    /**
     * 清除当前输入
     */
    void clearInput();

    /**
     * 获取输入过滤器列表
     * @return 输入过滤器列表
     */
    List<InputFilter> getInputFilters();

    /**
     * 创建提及 Presenter
     * @param selectUserFunction 用户选择函数
     * @param adapter 风险回调适配器
     * @param containerView 容器视图
     * @return Presenter 绑定器
     */
    StickerPresenterBinder createPresenter(SelectUserFunction2 selectUserFunction,
                                            MentionRiskCallbackAdapter adapter,
                                            ViewGroup containerView);

    /**
     * 检查输入是否启用
     * @return true 表示已启用
     */
    boolean isInputEnabled();
}

package app.ui;

/**
 * 检测是否存在泄漏的类
 */
public interface LeakChecker {
    /**
     * 存在泄漏返回true，不存在泄漏返回false
     */
    boolean hasLeak();
}

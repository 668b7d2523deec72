/*
 * Shared lock and flag for the one-time setup done in TemplateSourceUtils.initialize.
 */
package app.ui;

public final class TemplateInitState {
    // 初始化状态锁
    public static final TemplateInitState LOCK = new TemplateInitState();
    // 是否已初始化
    public static volatile boolean initialized;
}

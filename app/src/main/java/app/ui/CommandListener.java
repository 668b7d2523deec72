package app.ui;

/**
 * 引擎命令监听器标记接口
 */
public interface CommandListener {
}
